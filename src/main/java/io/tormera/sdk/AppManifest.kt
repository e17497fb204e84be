package io.tormera.sdk

/** The app's manifest as the ad service serves it inside a ManifestConfig. */
class AppManifest

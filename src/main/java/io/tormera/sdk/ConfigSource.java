package io.tormera.sdk;

/**
 * A config that can be stored as the SDK's manifest config.
 */
public interface ConfigSource {
}

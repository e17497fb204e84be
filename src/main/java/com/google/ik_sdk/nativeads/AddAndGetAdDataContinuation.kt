package com.google.ik_sdk.nativeads

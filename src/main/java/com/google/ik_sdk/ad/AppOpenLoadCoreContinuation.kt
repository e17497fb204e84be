package com.google.ik_sdk.ad

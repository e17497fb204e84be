package com.google.ik_sdk.flow

import kotlinx.coroutines.flow.FlowCollector

// Hàm mở rộng cho FlowCollector
private suspend fun FlowCollector<Any>.suspendErrorIgnoringCollector(error: Throwable) {

}

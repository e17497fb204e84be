/*
 * Builds a lazy log line stating whether the custom NCL config has non-empty data.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import com.dortalor.android.sdk.utils.IKSdkExt

class NclConfigLog(private val nclDto: IKSdkCustomNCLDto?) : () -> String {
    /**
     * A null DTO or null data compares unequal to false, so it is logged the same as empty data.
     */
    override fun invoke() =
        "configNCL=${IKSdkExt.log(nclDto?.data?.isEmpty() == false)}"
}

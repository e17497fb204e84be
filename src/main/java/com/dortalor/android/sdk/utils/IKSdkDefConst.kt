/*
 * Groups the SDK's fixed constants by area. Config's key set is read-only and checked by
 * membership, so the order and any duplicates in it have no effect.
 */
package com.dortalor.android.sdk.utils

object IKSdkDefConst {
    object Config {
        /** The SDK's own remote-config keys, kept out of the values handed to the app. */
        val listK = setOf(
            "cache_config", "enable_loadingNCL", "key_cmp_request_enable", "max_mediation_config",
            "other_config_data", "prod_data_inter", "prod_data_open", "prod_data_reward", "prod_data_widget",
            "purchase_user_ignore", "remote_version", "sdk_data_adi", "sdk_data_backup_config", "sdk_data_banner",
            "sdk_data_banner_inline", "sdk_data_bn_cl", "sdk_data_first_config", "sdk_data_inter", "sdk_data_mrec",
            "sdk_data_native", "sdk_data_ncl", "sdk_data_nt_fs", "sdk_data_o_lc", "sdk_data_open", "sdk_data_reward",
            "update_app_config"
        )
    }
}

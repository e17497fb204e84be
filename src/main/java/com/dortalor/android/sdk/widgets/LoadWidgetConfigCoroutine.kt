package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

/** Fetches the widget config for the core's screen; null when no repository instance exists. */
internal class LoadWidgetConfigCoroutine(
    private val core: IKWidgetAdViewCore
) {
    /**
     * Must be called from a coroutine; the config is looked up only by core.mScreen.
     */
    suspend operator fun invoke(): IKSdkProdWidgetDetailDto? =
        IKDataRepository.getInstance()?.getConfigWidget(core.mScreen)
}

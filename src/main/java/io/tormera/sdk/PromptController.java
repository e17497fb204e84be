/*
 * Returns the current Prompt and shows a given Prompt, reporting through ShowListener.
 */
package io.tormera.sdk;

import android.app.Activity;

import io.tormera.sdk.AdvertisingConfig.Prompt;

public interface PromptController {
    Prompt getPrompt();

    void showPrompt(Prompt promptConfig, Activity activity, ShowListener adCallback);
}

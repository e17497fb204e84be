package io.tormera.sdk;

import android.app.Activity;

/**
 * Holds the current prompt and shows one in an activity, reporting through the callback.
 */
public interface PromptController {
    Prompt getPrompt();

    void showPrompt(PromptConfig promptConfig, Activity activity, AdCallback adCallback);
}

/*
 * Ad display contract: initialize, show and showOrLoad take an Activity, with readiness, status
 * and timer queries, AdSkipMode listeners, error reporting and destroy.
 */
package io.tormera.sdk;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AdDisplay {
    void addListener(Function1<? super AdSkipMode, Unit> function1);

    void destroy();

    void initialize(Activity activity);

    boolean isReady();

    void onError(ShowError showError);

    void prepare();

    void show(Activity activity, ClientInfo clientInfo);

    void showOrLoad(Activity activity, ClientInfo clientInfo);

    int getStatus();

    boolean hasTimer();
}

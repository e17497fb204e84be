package io.tormera.sdk;

import android.app.Activity;

import java.util.List;

/**
 * Saves, removes and shows ads, reporting show results through a ShowListener.
 */
public interface AdPresenter2 {
    void removeAds(List<Reward> list);

    void saveAds(List<AdInstance> list);

    void showAd(Reward reward, Activity activity, ShowListener adCallback);
}

package com.dortalor.android.sdk.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The app's native ad layout: a frame whose child views the app (or a template) names as the ad's
 * title, body, call to action, icon and media; an adapter fills them from the loaded ad.
 * Written in Java so that both call forms the app uses (layout.titleView = v and
 * layout.setTitleView(v)) reach the same field.
 */
public class IkmWidgetAdLayout extends FrameLayout {
    private View titleView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private IkmWidgetMediaView mediaView;
    private View starRatingView;
    private View priceView;
    private View storeView;
    private View advertiserView;
    private int roundIcon = 0;
    private boolean mute = true;

    public IkmWidgetAdLayout(Context context) {
        super(context);
    }

    public IkmWidgetAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IkmWidgetAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getTitleView() { return titleView; }
    public void setTitleView(View view) { titleView = view; }
    public View getBodyView() { return bodyView; }
    public void setBodyView(View view) { bodyView = view; }
    public View getCallToActionView() { return callToActionView; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public View getIconView() { return iconView; }
    public void setIconView(View view) { iconView = view; }
    public IkmWidgetMediaView getMediaView() { return mediaView; }
    public void setMediaView(IkmWidgetMediaView view) { mediaView = view; }
    public View getStarRatingView() { return starRatingView; }
    public void setStarRatingView(View view) { starRatingView = view; }
    public View getPriceView() { return priceView; }
    public void setPriceView(View view) { priceView = view; }
    public View getStoreView() { return storeView; }
    public void setStoreView(View view) { storeView = view; }
    public View getAdvertiserView() { return advertiserView; }
    public void setAdvertiserView(View view) { advertiserView = view; }

    /** Corner radius in pixels for the icon; 0 keeps it square. */
    public int getRoundIcon() { return roundIcon; }
    public void setRoundIcon(int radius) { roundIcon = radius; }

    /** Whether a video ad plays muted. */
    public boolean isMute() { return mute; }
    public void setMute(boolean value) { mute = value; }
}

package com.dortalor.android.sdk.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dortalor.android.sdk.data.dto.AdNetwork;
import com.google.android.gms.ads.nativead.MediaView;

/**
 * The place in the app's native layout where the ad's image or video goes. setupMediaView puts the
 * network's own media view inside it and returns that view for the adapter to register. Java, so
 * that setMediaAdjustViewBounds(...) and mediaAdjustViewBounds both reach the same field.
 */
public class IkmWidgetMediaView extends FrameLayout {
    private Boolean mediaAdjustViewBounds;
    private ImageView.ScaleType mediaScaleType;

    public IkmWidgetMediaView(Context context) {
        super(context);
    }

    public IkmWidgetMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IkmWidgetMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Boolean getMediaAdjustViewBounds() { return mediaAdjustViewBounds; }
    public void setMediaAdjustViewBounds(Boolean value) { mediaAdjustViewBounds = value; }
    public ImageView.ScaleType getMediaScaleType() { return mediaScaleType; }
    public void setMediaScaleType(ImageView.ScaleType value) { mediaScaleType = value; }

    /** The network's media view, placed inside this one; null for a network without one. */
    public View setupMediaView(AdNetwork adNetwork) {
        View media;
        if (adNetwork == AdNetwork.AD_MOB || adNetwork == AdNetwork.AD_MANAGER) {
            media = new MediaView(getContext(), null);
        } else {
            return null;
        }
        removeAllViews();
        addView(media, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return media;
    }
}

/*
 * Wraps a layout whose root view is itself the ad widget, so one view is held under two names.
 * Both inflate overloads build the view and pass it to bind, which casts the root. Callers reach
 * the widget through mbannerAd or getRoot.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.inovativetranslator.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final IkmWidgetAdView rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final IkmWidgetAdView mbannerAd;

  private ItemBannerBinding(@NonNull IkmWidgetAdView rootView, @NonNull IkmWidgetAdView mbannerAd
      ) {
    this.rootView = rootView;
    this.mbannerAd = mbannerAd;
  }

  @Override
  @NonNull
  public IkmWidgetAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and the view is not attached yet; attaching
    // happens in the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and give a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    IkmWidgetAdView mbannerAd = (IkmWidgetAdView) rootView;

    return new ItemBannerBinding((IkmWidgetAdView) rootView, mbannerAd);
  }
}

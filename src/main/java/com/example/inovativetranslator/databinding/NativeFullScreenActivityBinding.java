/*
 * Binds the native_full_screen_activity layout: the containerAds view, a ConstraintLayout named
 * loadingAds, a text view, and the root ConstraintLayout. The root is exposed twice, as getRoot()
 * and as interAdContainer. bind looks up three child IDs and throws on the first missing one, and
 * inflate always routes through bind.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class NativeFullScreenActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IkmWidgetAdView containerAds;

  /**
   * The same object as rootView, not a separate child, so changing its visibility or children
   * changes the root.
   */
  @NonNull
  public final ConstraintLayout interAdContainer;

  @NonNull
  public final TextView interAdLoadingAdsText;

  @NonNull
  public final ConstraintLayout loadingAds;

  private NativeFullScreenActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull IkmWidgetAdView containerAds, @NonNull ConstraintLayout interAdContainer,
      @NonNull TextView interAdLoadingAdsText, @NonNull ConstraintLayout loadingAds) {
    this.rootView = rootView;
    this.containerAds = containerAds;
    this.interAdContainer = interAdContainer;
    this.interAdLoadingAdsText = interAdLoadingAdsText;
    this.loadingAds = loadingAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeFullScreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeFullScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that root is the layout's own view. attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.native_full_screen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeFullScreenActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.containerAds;
      IkmWidgetAdView containerAds = ViewBindings.findChildViewById(rootView, id);
      if (containerAds == null) {
        break missingId;
      }

      // The root itself is used here with no lookup, because findChildViewById searches only below
      // rootView and would never return the root. The cast throws a ClassCastException if the top
      // element is not a ConstraintLayout, and it does so before the remaining IDs are checked.
      ConstraintLayout interAdContainer = (ConstraintLayout) rootView;

      id = R.id.interAd_loadingAdsText;
      TextView interAdLoadingAdsText = ViewBindings.findChildViewById(rootView, id);
      if (interAdLoadingAdsText == null) {
        break missingId;
      }

      id = R.id.loadingAds;
      ConstraintLayout loadingAds = ViewBindings.findChildViewById(rootView, id);
      if (loadingAds == null) {
        break missingId;
      }

      return new NativeFullScreenActivityBinding((ConstraintLayout) rootView, containerAds,
          interAdContainer, interAdLoadingAdsText, loadingAds);
    }
    // If loadingAds is absent but the text view exists, id is still R.id.loadingAds at this point,
    // so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

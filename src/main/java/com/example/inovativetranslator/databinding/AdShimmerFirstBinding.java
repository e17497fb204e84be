/*
 * Binds the ad_shimmer_first layout: three placeholder views under an IkmWidgetAdLayout root that
 * is also exposed as nativeAdview. Both inflate overloads end in bind. bind resolves the
 * placeholders by ID in a fixed order, throws a NullPointerException naming the first missing one,
 * and only then casts the root.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;

public final class AdShimmerFirstBinding implements ViewBinding {
  @NonNull
  private final IkmWidgetAdLayout rootView;

  /**
   * The three placeholders are typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View adAdvertiserPlaceholder;

  @NonNull
  public final View adAppIconPlaceholder;

  @NonNull
  public final View btnAdCallToActionPlaceholder;

  /**
   * Same reference as rootView, set by casting the root rather than by a lookup.
   */
  @NonNull
  public final IkmWidgetAdLayout nativeAdview;

  private AdShimmerFirstBinding(@NonNull IkmWidgetAdLayout rootView,
      @NonNull View adAdvertiserPlaceholder, @NonNull View adAppIconPlaceholder,
      @NonNull View btnAdCallToActionPlaceholder, @NonNull IkmWidgetAdLayout nativeAdview) {
    this.rootView = rootView;
    this.adAdvertiserPlaceholder = adAdvertiserPlaceholder;
    this.adAppIconPlaceholder = adAppIconPlaceholder;
    this.btnAdCallToActionPlaceholder = btnAdCallToActionPlaceholder;
    this.nativeAdview = nativeAdview;
  }

  @Override
  @NonNull
  public IkmWidgetAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdShimmerFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdShimmerFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root. Attaching, if asked, is
    // done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_shimmer_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdShimmerFirstBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With adAppIconPlaceholder absent, the advertiser lookup passes, id holds
    // R.id.adAppIconPlaceholder at the break, and the message ends in id/adAppIconPlaceholder.
    missingId: {
      id = R.id.ad_advertiserPlaceholder;
      View adAdvertiserPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiserPlaceholder == null) {
        break missingId;
      }

      id = R.id.adAppIconPlaceholder;
      View adAppIconPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adAppIconPlaceholder == null) {
        break missingId;
      }

      id = R.id.btnAdCallToActionPlaceholder;
      View btnAdCallToActionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (btnAdCallToActionPlaceholder == null) {
        break missingId;
      }

      // Runs only after all three placeholders are found; a root of another class throws
      // ClassCastException here.
      IkmWidgetAdLayout nativeAdview = (IkmWidgetAdLayout) rootView;

      return new AdShimmerFirstBinding((IkmWidgetAdLayout) rootView, adAdvertiserPlaceholder,
          adAppIconPlaceholder, btnAdCallToActionPlaceholder, nativeAdview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

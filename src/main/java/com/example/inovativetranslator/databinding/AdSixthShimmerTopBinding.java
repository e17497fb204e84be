/*
 * Maps the ad_sixth_shimmer_top layout onto the same child ids and field types that
 * AdSixthShimmerBinding uses, with an IkmWidgetAdLayout root. Either inflate overload funnels into
 * bind, which resolves each required child in turn. It then returns an immutable holder of the
 * views or throws on the first absent one. Callers that already have the inflated tree call bind
 * directly.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;

public final class AdSixthShimmerTopBinding implements ViewBinding {
  @NonNull
  private final IkmWidgetAdLayout rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final View adMediaPlaceholder;

  @NonNull
  public final ConstraintLayout adbtnConstain;

  /**
   * Declared as a plain View rather than a button type, so any widget under this id is accepted
   * and callers cast it themselves.
   */
  @NonNull
  public final View btnAdCallToAction;

  /**
   * Holds the root view a second time; getRoot() returns the identical reference, and bind assigns
   * it by cast, not by id lookup.
   */
  @NonNull
  public final IkmWidgetAdLayout nativeAdview;

  @NonNull
  public final TextView tvAdBody;

  @NonNull
  public final TextView tvAdTitle;

  private AdSixthShimmerTopBinding(@NonNull IkmWidgetAdLayout rootView,
      @NonNull ImageView adAppIcon, @NonNull TextView adAttribution,
      @NonNull View adMediaPlaceholder, @NonNull ConstraintLayout adbtnConstain,
      @NonNull View btnAdCallToAction, @NonNull IkmWidgetAdLayout nativeAdview,
      @NonNull TextView tvAdBody, @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adAttribution = adAttribution;
    this.adMediaPlaceholder = adMediaPlaceholder;
    this.adbtnConstain = adbtnConstain;
    this.btnAdCallToAction = btnAdCallToAction;
    this.nativeAdview = nativeAdview;
    this.tvAdBody = tvAdBody;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public IkmWidgetAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdSixthShimmerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdSixthShimmerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of through the inflater, so parent still
    // supplies layout params. Passing true together with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.ad_sixth_shimmer_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdSixthShimmerTopBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id set.
    int id;
    // Each lookup overwrites id before searching, so a break leaves id naming exactly the child
    // that was not found. Later children are never searched once one is missing.
    missingId: {
      id = R.id.adAppIcon;
      // Assigning to a typed local inserts a cast, so an id that resolves to a different view
      // class throws ClassCastException instead of being reported as missing.
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_attribution;
      TextView adAttribution = ViewBindings.findChildViewById(rootView, id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.adMediaPlaceholder;
      View adMediaPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adMediaPlaceholder == null) {
        break missingId;
      }

      id = R.id.adbtn_constain;
      ConstraintLayout adbtnConstain = ViewBindings.findChildViewById(rootView, id);
      if (adbtnConstain == null) {
        break missingId;
      }

      id = R.id.btnAdCallToAction;
      View btnAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAdCallToAction == null) {
        break missingId;
      }

      // This cast runs only after the first five children are found; a root of another class then
      // fails with ClassCastException, not the missing-view error.
      IkmWidgetAdLayout nativeAdview = (IkmWidgetAdLayout) rootView;

      id = R.id.tvAdBody;
      TextView tvAdBody = ViewBindings.findChildViewById(rootView, id);
      if (tvAdBody == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      return new AdSixthShimmerTopBinding((IkmWidgetAdLayout) rootView, adAppIcon, adAttribution,
          adMediaPlaceholder, adbtnConstain, btnAdCallToAction, nativeAdview, tvAdBody, tvAdTitle);
    }
    // This is reached only through a break, never after the successful return, so id is always one
    // of the ids tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

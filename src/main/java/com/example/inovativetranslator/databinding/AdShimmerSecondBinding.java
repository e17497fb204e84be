/*
 * Wraps the ad_shimmer_second layout. The inflate overloads create the tree and bind collects a
 * ConstraintLayout, five shimmer Views and the root itself, looked up in a fixed order. The
 * constructor runs only once every lookup has returned a view. The first missing id ends the
 * search and is reported in a NullPointerException, so a binding never holds a null field.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;

public final class AdShimmerSecondBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object that bind also stores in nativeAdview.
   */
  @NonNull
  private final IkmWidgetAdLayout rootView;

  @NonNull
  public final ConstraintLayout adbtnConstain;

  /**
   * Not looked up by id: bind fills it with the cast root, so it is always the same object as
   * getRoot().
   */
  @NonNull
  public final IkmWidgetAdLayout nativeAdview;

  @NonNull
  public final View shimmerAttribution;

  @NonNull
  public final View shimmerBody;

  @NonNull
  public final View shimmerCta;

  @NonNull
  public final View shimmerIcon;

  @NonNull
  public final View shimmerTitle;

  /**
   * Private, so only bind constructs a binding, after all checks have passed.
   */
  private AdShimmerSecondBinding(@NonNull IkmWidgetAdLayout rootView,
      @NonNull ConstraintLayout adbtnConstain, @NonNull IkmWidgetAdLayout nativeAdview,
      @NonNull View shimmerAttribution, @NonNull View shimmerBody, @NonNull View shimmerCta,
      @NonNull View shimmerIcon, @NonNull View shimmerTitle) {
    this.rootView = rootView;
    this.adbtnConstain = adbtnConstain;
    this.nativeAdview = nativeAdview;
    this.shimmerAttribution = shimmerAttribution;
    this.shimmerBody = shimmerBody;
    this.shimmerCta = shimmerCta;
    this.shimmerIcon = shimmerIcon;
    this.shimmerTitle = shimmerTitle;
  }

  @Override
  @NonNull
  public IkmWidgetAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdShimmerSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams by the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdShimmerSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the result is always the inflated root. The
    // parent only supplies LayoutParams, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.ad_shimmer_second, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdShimmerSecondBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adbtn_constain;
      // The lookup result is cast to ConstraintLayout on assignment, so a view with this id of
      // another type throws ClassCastException.
      ConstraintLayout adbtnConstain = ViewBindings.findChildViewById(rootView, id);
      if (adbtnConstain == null) {
        break missingId;
      }

      // Needs no lookup or null check, since it is the root. The cast runs after the
      // adbtn_constain check but before the shimmer lookups, so a root of another type throws
      // ClassCastException even when a shimmer view is missing.
      IkmWidgetAdLayout nativeAdview = (IkmWidgetAdLayout) rootView;

      id = R.id.shimmer_attribution;
      View shimmerAttribution = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAttribution == null) {
        break missingId;
      }

      id = R.id.shimmer_body;
      View shimmerBody = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBody == null) {
        break missingId;
      }

      id = R.id.shimmer_cta;
      View shimmerCta = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCta == null) {
        break missingId;
      }

      id = R.id.shimmer_icon;
      View shimmerIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerIcon == null) {
        break missingId;
      }

      id = R.id.shimmer_title;
      View shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      // The root is cast again here, yielding the same object already held in nativeAdview.
      return new AdShimmerSecondBinding((IkmWidgetAdLayout) rootView, adbtnConstain, nativeAdview,
          shimmerAttribution, shimmerBody, shimmerCta, shimmerIcon, shimmerTitle);
    }
    // If only shimmer_cta is absent, the attribution and body lookups pass and id still holds
    // shimmer_cta. The message then reads with a name of the form package:id/shimmer_cta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

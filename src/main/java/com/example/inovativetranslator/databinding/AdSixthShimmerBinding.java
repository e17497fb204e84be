/*
 * Maps the ad_sixth_shimmer layout, whose root is an IkmWidgetAdLayout, onto typed final fields
 * for its icon, attribution, media placeholder, button container, call-to-action and two text
 * views. Both inflate overloads build the view tree and pass it to bind, and callers holding an
 * already inflated view can call bind directly. bind looks up every required child and either
 * returns a fully populated object or throws, so a constructed instance never holds a missing
 * view.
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

public final class AdSixthShimmerBinding implements ViewBinding {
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
   * Typed only as View, so the layout may use any widget under this id, and callers must cast it
   * before using button-specific methods.
   */
  @NonNull
  public final View btnAdCallToAction;

  /**
   * Same object as rootView and getRoot(). bind fills it by casting the root instead of looking up
   * an id, so the layout needs no child carrying this name.
   */
  @NonNull
  public final IkmWidgetAdLayout nativeAdview;

  @NonNull
  public final TextView tvAdBody;

  @NonNull
  public final TextView tvAdTitle;

  private AdSixthShimmerBinding(@NonNull IkmWidgetAdLayout rootView, @NonNull ImageView adAppIcon,
      @NonNull TextView adAttribution, @NonNull View adMediaPlaceholder,
      @NonNull ConstraintLayout adbtnConstain, @NonNull View btnAdCallToAction,
      @NonNull IkmWidgetAdLayout nativeAdview, @NonNull TextView tvAdBody,
      @NonNull TextView tvAdTitle) {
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
  public static AdSixthShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdSixthShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root takes layout params from parent but is only
    // added on the next line. With attachToParent true and a null parent, parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ad_sixth_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdSixthShimmerBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id set.
    int id;
    // Children are checked in this fixed order, so when several are absent the error names the
    // earliest. For example, with adAppIcon and tvAdTitle both missing, the message reports
    // adAppIcon.
    missingId: {
      id = R.id.adAppIcon;
      // The generic result is cast to the declared type, so a child with the right id but another
      // class throws ClassCastException here rather than taking the missing-view path.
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

      // A root that is not an IkmWidgetAdLayout throws ClassCastException here, but only after the
      // five lookups above have succeeded.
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

      return new AdSixthShimmerBinding((IkmWidgetAdLayout) rootView, adAppIcon, adAttribution,
          adMediaPlaceholder, adbtnConstain, btnAdCallToAction, nativeAdview, tvAdBody, tvAdTitle);
    }
    // id still holds the value of the failed lookup, and getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

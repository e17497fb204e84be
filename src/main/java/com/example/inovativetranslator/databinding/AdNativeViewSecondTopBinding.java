/*
 * Gives typed access to the children of the ad_native_view_second_top layout, with the same
 * fields, types and lookup order as the second binding. Inflation goes through the inflate
 * overloads into bind, or bind is called on a root inflated elsewhere. bind finds each child by
 * ID, casts the root, and builds the binding only when none is missing, so rootView and
 * nativeAdview end up as the same object.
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
import com.google.android.material.button.MaterialButton;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;

public final class AdNativeViewSecondTopBinding implements ViewBinding {
  @NonNull
  private final IkmWidgetAdLayout rootView;

  /**
   * The ID is R.id.adAppIcon in camel case, unlike the snake_case IDs of the other children;
   * changing that ID in the layout requires changing the lookup in bind.
   */
  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final ConstraintLayout adbtnConstain;

  @NonNull
  public final TextView customBody;

  @NonNull
  public final MaterialButton customCallToAction;

  @NonNull
  public final TextView customHeadline;

  @NonNull
  public final IkmWidgetAdLayout nativeAdview;

  private AdNativeViewSecondTopBinding(@NonNull IkmWidgetAdLayout rootView,
      @NonNull ImageView adAppIcon, @NonNull TextView adAttribution,
      @NonNull ConstraintLayout adbtnConstain, @NonNull TextView customBody,
      @NonNull MaterialButton customCallToAction, @NonNull TextView customHeadline,
      @NonNull IkmWidgetAdLayout nativeAdview) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adAttribution = adAttribution;
    this.adbtnConstain = adbtnConstain;
    this.customBody = customBody;
    this.customCallToAction = customCallToAction;
    this.customHeadline = customHeadline;
    this.nativeAdview = nativeAdview;
  }

  @Override
  @NonNull
  public IkmWidgetAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdNativeViewSecondTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the returned root stays detached until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeViewSecondTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_native_view_second_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNativeViewSecondTopBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the label so it stays readable after a break; each step assigns it
    // before its lookup.
    missingId: {
      id = R.id.adAppIcon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_attribution;
      TextView adAttribution = ViewBindings.findChildViewById(rootView, id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.adbtn_constain;
      ConstraintLayout adbtnConstain = ViewBindings.findChildViewById(rootView, id);
      if (adbtnConstain == null) {
        break missingId;
      }

      id = R.id.custom_body;
      TextView customBody = ViewBindings.findChildViewById(rootView, id);
      if (customBody == null) {
        break missingId;
      }

      id = R.id.custom_call_to_action;
      MaterialButton customCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (customCallToAction == null) {
        break missingId;
      }

      id = R.id.custom_headline;
      TextView customHeadline = ViewBindings.findChildViewById(rootView, id);
      if (customHeadline == null) {
        break missingId;
      }

      // The root is cast twice, once here for nativeAdview and once for rootView; both refer to
      // one object.
      IkmWidgetAdLayout nativeAdview = (IkmWidgetAdLayout) rootView;

      return new AdNativeViewSecondTopBinding((IkmWidgetAdLayout) rootView, adAppIcon, adAttribution,
          adbtnConstain, customBody, customCallToAction, customHeadline, nativeAdview);
    }
    // Only breaks reach here. For a layout missing ad_attribution, id holds R.id.ad_attribution
    // and the message names it; a NullPointerException is thrown rather than returning a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the children of the ad_native_view_sixth layout: the second binding's app
 * icon, attribution label, button container, body, call-to-action button and headline, plus a
 * media view. The inflate overloads create the layout and hand its root to bind. bind checks seven
 * children by ID in a fixed order and throws on the first one missing; otherwise it builds a
 * binding whose nativeAdview is the root itself.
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
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;

public final class AdNativeViewSixthBinding implements ViewBinding {
  @NonNull
  private final IkmWidgetAdLayout rootView;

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

  /**
   * Checked last among the children, so a layout missing both this and an earlier child reports
   * the earlier one.
   */
  @NonNull
  public final IkmWidgetMediaView customMedia;

  /**
   * Not looked up; bind assigns the cast root here, so it is the same object getRoot returns.
   */
  @NonNull
  public final IkmWidgetAdLayout nativeAdview;

  private AdNativeViewSixthBinding(@NonNull IkmWidgetAdLayout rootView,
      @NonNull ImageView adAppIcon, @NonNull TextView adAttribution,
      @NonNull ConstraintLayout adbtnConstain, @NonNull TextView customBody,
      @NonNull MaterialButton customCallToAction, @NonNull TextView customHeadline,
      @NonNull IkmWidgetMediaView customMedia, @NonNull IkmWidgetAdLayout nativeAdview) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adAttribution = adAttribution;
    this.adbtnConstain = adbtnConstain;
    this.customBody = customBody;
    this.customCallToAction = customCallToAction;
    this.customHeadline = customHeadline;
    this.customMedia = customMedia;
    this.nativeAdview = nativeAdview;
  }

  @Override
  @NonNull
  public IkmWidgetAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdNativeViewSixthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeViewSixthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it supplies layout parameters for the root, even though attaching is
    // deferred to addView below.
    View root = inflater.inflate(R.layout.ad_native_view_sixth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNativeViewSixthBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the code after this block with id still set to that child's ID; a
    // full pass returns inside the block and skips the throw.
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

      // Seventh and final lookup; reaching the return below means all seven children exist under
      // rootView.
      id = R.id.custom_media;
      IkmWidgetMediaView customMedia = ViewBindings.findChildViewById(rootView, id);
      if (customMedia == null) {
        break missingId;
      }

      // A root not of type IkmWidgetAdLayout throws ClassCastException here, after all lookups
      // have passed.
      IkmWidgetAdLayout nativeAdview = (IkmWidgetAdLayout) rootView;

      return new AdNativeViewSixthBinding((IkmWidgetAdLayout) rootView, adAppIcon, adAttribution,
          adbtnConstain, customBody, customCallToAction, customHeadline, customMedia, nativeAdview);
    }
    // Example: a layout without custom_media passes the first six checks, breaks with id equal to
    // R.id.custom_media, and the message ends in that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

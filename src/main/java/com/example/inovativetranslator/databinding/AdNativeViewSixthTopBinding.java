/*
 * Wraps an inflated ad_native_view_sixth_top layout, whose root must be an IkmWidgetAdLayout, and
 * exposes its child views as typed final fields. Both inflate overloads build the view tree and
 * end in bind, and bind can also be called on a tree built elsewhere. bind looks up seven children
 * by ID in a fixed order. It either hands them all to the private constructor or throws, naming
 * the first ID it could not find, so a returned binding holds no null view.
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

public final class AdNativeViewSixthTopBinding implements ViewBinding {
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

  @NonNull
  public final IkmWidgetMediaView customMedia;

  /**
   * Refers to the same object as rootView, because bind takes it from a cast of the root rather
   * than from a lookup.
   */
  @NonNull
  public final IkmWidgetAdLayout nativeAdview;

  private AdNativeViewSixthTopBinding(@NonNull IkmWidgetAdLayout rootView,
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
  public static AdNativeViewSixthTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeViewSixthTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root, which bind needs; parent
    // is still passed so the root's layout_* attributes are resolved against it.
    View root = inflater.inflate(R.layout.ad_native_view_sixth_top, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNativeViewSixthTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID before searching, so a break leaves id naming the first absent view.
    // With only custom_body missing, adAppIcon, ad_attribution and adbtn_constain are found and id
    // ends as R.id.custom_body.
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

      id = R.id.custom_media;
      IkmWidgetMediaView customMedia = ViewBindings.findChildViewById(rootView, id);
      if (customMedia == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is some other view class; this line is reached only
      // once all seven lookups have succeeded.
      IkmWidgetAdLayout nativeAdview = (IkmWidgetAdLayout) rootView;

      return new AdNativeViewSixthTopBinding((IkmWidgetAdLayout) rootView, adAppIcon,
          adAttribution, adbtnConstain, customBody, customCallToAction, customHeadline,
          customMedia, nativeAdview);
    }
    // getResourceName gives the package:type/entry form, so for the case above the message ends in
    // id/custom_body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

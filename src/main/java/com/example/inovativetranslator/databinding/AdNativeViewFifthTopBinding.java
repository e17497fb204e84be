/*
 * Binds the ad_native_view_fifth_top layout to typed views: app icon, attribution label, button
 * container, body, headline, media view and call-to-action button, all under an IkmWidgetAdLayout
 * root. inflate produces the view tree and passes it to bind. bind resolves each child by id and
 * returns a holder whose fields are all set, or throws for the first view it cannot find. The root
 * is kept both as getRoot and as nativeAdview, so the ad container can be reached either way.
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

public final class AdNativeViewFifthTopBinding implements ViewBinding {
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
   * Holds the same object as the root. It is taken from the root cast in bind, not found among the
   * children.
   */
  @NonNull
  public final IkmWidgetAdLayout nativeAdview;

  /**
   * Private, so callers only get instances through bind, which guarantees every field was found.
   */
  private AdNativeViewFifthTopBinding(@NonNull IkmWidgetAdLayout rootView,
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

  /**
   * Inflates without a parent, so the root's XML layout params stay unapplied until the view is
   * placed in a container.
   */
  @NonNull
  public static AdNativeViewFifthTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeViewFifthTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand only when asked, which lets parent supply layout params without
    // attaching the view twice. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ad_native_view_fifth_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNativeViewFifthTopBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception names the missing one.
    int id;
    // Each lookup is checked before the next begins, so the exception always reports the earliest
    // missing view in field order. For example, a layout lacking both custom_headline and
    // custom_media reports custom_headline.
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

      // No search is needed because the root is the ad layout. This cast and the one in the
      // constructor call both throw ClassCastException for a root of another type.
      IkmWidgetAdLayout nativeAdview = (IkmWidgetAdLayout) rootView;

      return new AdNativeViewFifthTopBinding((IkmWidgetAdLayout) rootView, adAppIcon,
          adAttribution, adbtnConstain, customBody, customCallToAction, customHeadline,
          customMedia, nativeAdview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the children of the ad_native_view_first layout: an advertiser label, app
 * icon, body, headline and call-to-action button, plus the root ad layout. The inflate overloads
 * inflate the layout and pass the root to bind, and bind can also wrap a root inflated elsewhere.
 * The private constructor runs only after every lookup has succeeded, so a returned binding never
 * holds a null field.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.google.android.material.button.MaterialButton;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;

public final class AdNativeViewFirstBinding implements ViewBinding {
  @NonNull
  private final IkmWidgetAdLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView customBody;

  @NonNull
  public final MaterialButton customCallToAction;

  @NonNull
  public final TextView customHeadline;

  /**
   * Same object as rootView; bind fills it by casting the root, not by searching children.
   */
  @NonNull
  public final IkmWidgetAdLayout nativeAdview;

  private AdNativeViewFirstBinding(@NonNull IkmWidgetAdLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull ImageView adAppIcon, @NonNull TextView customBody,
      @NonNull MaterialButton customCallToAction, @NonNull TextView customHeadline,
      @NonNull IkmWidgetAdLayout nativeAdview) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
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
  public static AdNativeViewFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeViewFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout parameters. The view is attached below only on request, and then parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ad_native_view_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNativeViewFirstBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so the first null result breaks out with
    // id naming exactly that child.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.adAppIcon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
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

      // A root of any other type fails here with ClassCastException.
      IkmWidgetAdLayout nativeAdview = (IkmWidgetAdLayout) rootView;

      return new AdNativeViewFirstBinding((IkmWidgetAdLayout) rootView, adAdvertiser, adAppIcon,
          customBody, customCallToAction, customHeadline, nativeAdview);
    }
    // Example: with custom_body absent, id still holds R.id.custom_body, and the message ends in a
    // name like com.example.inovativetranslator:id/custom_body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

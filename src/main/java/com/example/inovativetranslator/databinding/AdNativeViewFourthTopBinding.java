/*
 * Gives typed access to the children of the ad_native_view_fourth_top layout, with the same six
 * fields and types as the fourth binding: body, call-to-action button, headline, media view,
 * guideline and textView9. The inflate overloads inflate that layout and pass its root to bind,
 * and bind can also be called directly on a root created elsewhere. No field ever holds null,
 * because the constructor is reached only after every lookup has succeeded.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.google.android.material.button.MaterialButton;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;

public final class AdNativeViewFourthTopBinding implements ViewBinding {
  @NonNull
  private final IkmWidgetAdLayout rootView;

  @NonNull
  public final TextView customBody;

  @NonNull
  public final MaterialButton customCallToAction;

  @NonNull
  public final TextView customHeadline;

  @NonNull
  public final IkmWidgetMediaView customMedia;

  /**
   * Required by bind; its absence from the layout is treated like any other missing child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textView9;

  private AdNativeViewFourthTopBinding(@NonNull IkmWidgetAdLayout rootView,
      @NonNull TextView customBody, @NonNull MaterialButton customCallToAction,
      @NonNull TextView customHeadline, @NonNull IkmWidgetMediaView customMedia,
      @NonNull Guideline guideline, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.customBody = customBody;
    this.customCallToAction = customCallToAction;
    this.customHeadline = customHeadline;
    this.customMedia = customMedia;
    this.guideline = guideline;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public IkmWidgetAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdNativeViewFourthTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes are not turned into layout
    // parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeViewFourthTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_native_view_fourth_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNativeViewFourthTopBinding bind(@NonNull View rootView) {
    int id;
    // The label serves only as a break target: a null lookup jumps past the return to the throw,
    // keeping the last assigned id.
    missingId: {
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

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Casting the root here means bind rejects any root not of type IkmWidgetAdLayout with
      // ClassCastException.
      return new AdNativeViewFourthTopBinding((IkmWidgetAdLayout) rootView, customBody,
          customCallToAction, customHeadline, customMedia, guideline, textView9);
    }
    // getResourceName turns the int id back into package:type/name form, so the error names the
    // missing child, for example one ending in id/textView9.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

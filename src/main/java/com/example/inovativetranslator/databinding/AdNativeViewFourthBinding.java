/*
 * Gives typed access to the children of the ad_native_view_fourth layout: headline, body,
 * call-to-action button, media view, a guideline and textView9. Unlike the first and second
 * variants it has no separate field for the root, so callers reach the root ad layout only through
 * getRoot. Both inflate overloads end in bind, which looks up all six children in a fixed order
 * and either returns a complete binding or throws.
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

public final class AdNativeViewFourthBinding implements ViewBinding {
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
   * Held like the text children, so a layout lacking the guideline ID fails bind just as a missing
   * label would.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textView9;

  private AdNativeViewFourthBinding(@NonNull IkmWidgetAdLayout rootView,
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
  public static AdNativeViewFourthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeViewFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only informs layout parameters here. The view is attached in the next
    // step only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_native_view_fourth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNativeViewFourthBinding bind(@NonNull View rootView) {
    int id;
    // The checks run body, call-to-action, headline, media, guideline, then textView9; when
    // several are missing, only the first in that order is reported.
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

      // The cast requires an IkmWidgetAdLayout root; another root type throws ClassCastException
      // after all children were found.
      return new AdNativeViewFourthBinding((IkmWidgetAdLayout) rootView, customBody,
          customCallToAction, customHeadline, customMedia, guideline, textView9);
    }
    // Reached only by a break, so id is the child that was not found; for example, a missing
    // guideline yields a message ending in id/guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

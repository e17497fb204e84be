/*
 * Holds typed views of the ad_native_view_third_top layout: six required children under an
 * IkmWidgetAdLayout root, loaded from this layout's own resource. Whichever inflate overload is
 * used, the tree reaches bind. bind either returns a binding whose fields are all non-null or
 * throws for the first child ID it cannot find.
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

public final class AdNativeViewThirdTopBinding implements ViewBinding {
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

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textView9;

  /**
   * Only bind calls this constructor, and only after checking every argument for null.
   */
  private AdNativeViewThirdTopBinding(@NonNull IkmWidgetAdLayout rootView,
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
    // Returns the view handed to bind, already narrowed to IkmWidgetAdLayout, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static AdNativeViewThirdTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeViewThirdTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own top view; the parent, when given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.ad_native_view_third_top, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNativeViewThirdTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run in a fixed order and stop at the first miss. If custom_media exists but
    // guideline does not, four lookups succeed, id is left at R.id.guideline, and control skips
    // the return and reaches the throw.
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

      // The cast happens only here, after every lookup, so a root of the wrong class surfaces as
      // ClassCastException only when all six children exist.
      return new AdNativeViewThirdTopBinding((IkmWidgetAdLayout) rootView, customBody,
          customCallToAction, customHeadline, customMedia, guideline, textView9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than as a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

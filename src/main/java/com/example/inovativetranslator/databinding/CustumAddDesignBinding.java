/*
 * Maps the custum_add_design layout, whose root is an IkmWidgetAdLayout, onto typed fields for
 * three text views, an IkmWidgetMediaView, a Guideline and one more text view. inflate and bind
 * share one path: inflate builds the tree, and bind resolves every child or throws. Unlike the
 * shimmer bindings, no field repeats the root, so it is reachable only through getRoot().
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
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;

public final class CustumAddDesignBinding implements ViewBinding {
  @NonNull
  private final IkmWidgetAdLayout rootView;

  @NonNull
  public final TextView customBody;

  @NonNull
  public final TextView customCallToAction;

  @NonNull
  public final TextView customHeadline;

  @NonNull
  public final IkmWidgetMediaView customMedia;

  /**
   * Guideline is a View in the tree, so it is found by id like the other children, and a layout
   * without it fails bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textView9;

  private CustumAddDesignBinding(@NonNull IkmWidgetAdLayout rootView, @NonNull TextView customBody,
      @NonNull TextView customCallToAction, @NonNull TextView customHeadline,
      @NonNull IkmWidgetMediaView customMedia, @NonNull Guideline guideline,
      @NonNull TextView textView9) {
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
  public static CustumAddDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustumAddDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, and the code below adds the root itself when asked.
    // Passing true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.custum_add_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustumAddDesignBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id set.
    int id;
    // Lookups run from custom_body to textView9 and stop at the first absent one. For example,
    // with custom_media and textView9 both missing, the error names custom_media.
    missingId: {
      id = R.id.custom_body;
      TextView customBody = ViewBindings.findChildViewById(rootView, id);
      if (customBody == null) {
        break missingId;
      }

      id = R.id.custom_call_to_action;
      TextView customCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (customCallToAction == null) {
        break missingId;
      }

      id = R.id.custom_headline;
      TextView customHeadline = ViewBindings.findChildViewById(rootView, id);
      if (customHeadline == null) {
        break missingId;
      }

      id = R.id.custom_media;
      // Assigned through a generic lookup, so a child under this id that is not an
      // IkmWidgetMediaView throws ClassCastException here.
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

      // The root is cast only after all six children are found. A root of another class throws
      // ClassCastException at this point instead of the missing-view error.
      return new CustumAddDesignBinding((IkmWidgetAdLayout) rootView, customBody,
          customCallToAction, customHeadline, customMedia, guideline, textView9);
    }
    // id still names the lookup that failed; getResourceName converts it to package:type/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

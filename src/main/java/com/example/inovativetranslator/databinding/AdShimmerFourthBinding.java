/*
 * Wraps the ad_shimmer_fourth layout. The inflate overloads build its view tree and pass the root
 * to bind, which finds a Guideline and five placeholder Views by id in a fixed order. Only when
 * all six are found does bind call the private constructor. Otherwise it throws a
 * NullPointerException naming the first missing id, so a returned binding never has a null field.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;

public final class AdShimmerFourthBinding implements ViewBinding {
  /**
   * Private, and handed out only through getRoot, whose return type is narrowed to
   * IkmWidgetAdLayout.
   */
  @NonNull
  private final IkmWidgetAdLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View placeholderBody;

  @NonNull
  public final View placeholderCallToAction;

  @NonNull
  public final View placeholderHeadline;

  @NonNull
  public final View placeholderMedia;

  @NonNull
  public final View placeholderTextView1;

  /**
   * Called only from bind, after every view argument has passed its null check.
   */
  private AdShimmerFourthBinding(@NonNull IkmWidgetAdLayout rootView, @NonNull Guideline guideline,
      @NonNull View placeholderBody, @NonNull View placeholderCallToAction,
      @NonNull View placeholderHeadline, @NonNull View placeholderMedia,
      @NonNull View placeholderTextView1) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.placeholderBody = placeholderBody;
    this.placeholderCallToAction = placeholderCallToAction;
    this.placeholderHeadline = placeholderHeadline;
    this.placeholderMedia = placeholderMedia;
    this.placeholderTextView1 = placeholderTextView1;
  }

  @Override
  @NonNull
  public IkmWidgetAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdShimmerFourthBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's
    // layout_ attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdShimmerFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be built from it. Attaching is left to the
    // addView below, so the returned view is the inflated root whichever way attachToParent is
    // set.
    View root = inflater.inflate(R.layout.ad_shimmer_fourth, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdShimmerFourthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guideline;
      // findChildViewById is generic, so a view with this id that is not a Guideline fails with
      // ClassCastException on assignment.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.placeholder_body;
      View placeholderBody = ViewBindings.findChildViewById(rootView, id);
      if (placeholderBody == null) {
        break missingId;
      }

      id = R.id.placeholder_call_to_action;
      View placeholderCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (placeholderCallToAction == null) {
        break missingId;
      }

      id = R.id.placeholder_headline;
      View placeholderHeadline = ViewBindings.findChildViewById(rootView, id);
      if (placeholderHeadline == null) {
        break missingId;
      }

      id = R.id.placeholder_media;
      View placeholderMedia = ViewBindings.findChildViewById(rootView, id);
      if (placeholderMedia == null) {
        break missingId;
      }

      id = R.id.placeholder_text_view_1;
      View placeholderTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTextView1 == null) {
        break missingId;
      }

      // The root is cast only after all six lookups, so a root of another type raises
      // ClassCastException only when every child was present.
      return new AdShimmerFourthBinding((IkmWidgetAdLayout) rootView, guideline, placeholderBody,
          placeholderCallToAction, placeholderHeadline, placeholderMedia, placeholderTextView1);
    }
    // If placeholder_body and placeholder_media are both absent, id holds placeholder_body, the
    // first one reached. getResourceName turns it into a qualified name of the form
    // package:id/placeholder_body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_extented_text layout, through its ConstraintLayout root and
 * five child views. Each inflate method inflates the layout and passes the root to bind. bind
 * checks adsView, cardView4, copyBtn, toolbar and zoomText in that order and constructs the object
 * only when all five exist. Otherwise it throws, naming the first missing id.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class FragmentExtentedTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IkmWidgetAdView adsView;

  /**
   * These views use Material component types, so each view in the layout must be assignable to the
   * type given here or the assignment from findChildViewById fails at run time.
   */
  @NonNull
  public final MaterialCardView cardView4;

  @NonNull
  public final ShapeableImageView copyBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView zoomText;

  /**
   * Private, so bind is the only way to build an instance, and it has already ruled out null for
   * each view.
   */
  private FragmentExtentedTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull IkmWidgetAdView adsView, @NonNull MaterialCardView cardView4,
      @NonNull ShapeableImageView copyBtn, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView zoomText) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.cardView4 = cardView4;
    this.copyBtn = copyBtn;
    this.toolbar = toolbar;
    this.zoomText = zoomText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtentedTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtentedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root instead of the parent; the
    // explicit addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_extented_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtentedTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before each lookup, so after a break it holds the first missing view's id,
    // and later ids are not checked.
    missingId: {
      id = R.id.adsView;
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.cardView4;
      MaterialCardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      ShapeableImageView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zoomText;
      MaterialTextView zoomText = ViewBindings.findChildViewById(rootView, id);
      if (zoomText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new FragmentExtentedTextBinding((ConstraintLayout) rootView, adsView, cardView4,
          copyBtn, toolbar, zoomText);
    }
    // Example: if only zoomText is missing, id is R.id.zoomText, and the exception message ends
    // with a name of the form package:id/zoomText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

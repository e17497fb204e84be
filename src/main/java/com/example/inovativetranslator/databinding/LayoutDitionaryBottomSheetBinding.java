/*
 * Binds the views of the dictionary bottom sheet layout: a details button, a definition text, an
 * image, a noun container and a progress bar. Both inflate overloads end in bind. bind finds every
 * required child by id in a fixed order and builds the binding only when none is missing;
 * otherwise it throws with the resource name of the first absent id. The result keeps each view in
 * a final field and returns the root from getRoot.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.google.android.material.button.MaterialButton;

/** Views of the layout_ditionary_bottom_sheet layout, each looked up once in bind. */
public final class LayoutDitionaryBottomSheetBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMoreDetails;

  @NonNull
  public final TextView definition;

  @NonNull
  public final ImageView dictionaryImage;

  @NonNull
  public final LinearLayout nounLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Reached only from bind, once all five lookups have returned non-null.
   */
  private LayoutDitionaryBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMoreDetails, @NonNull TextView definition,
      @NonNull ImageView dictionaryImage, @NonNull LinearLayout nounLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnMoreDetails = btnMoreDetails;
    this.definition = definition;
    this.dictionaryImage = dictionaryImage;
    this.nounLayout = nounLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static LayoutDitionaryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDitionaryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params while attachToRoot stays false. The explicit addView below
    // does the attaching, so passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_ditionary_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDitionaryBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so that a break reports the right view. If only
      // progressBar is absent, id is R.id.progressBar when the block is left.
      id = R.id.btnMoreDetails;
      MaterialButton btnMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreDetails == null) {
        break missingId;
      }

      id = R.id.definition;
      TextView definition = ViewBindings.findChildViewById(rootView, id);
      if (definition == null) {
        break missingId;
      }

      id = R.id.dictionaryImage;
      ImageView dictionaryImage = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryImage == null) {
        break missingId;
      }

      id = R.id.nounLayout;
      LinearLayout nounLayout = ViewBindings.findChildViewById(rootView, id);
      if (nounLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new LayoutDitionaryBottomSheetBinding((ConstraintLayout) rootView, btnMoreDetails,
          definition, dictionaryImage, nounLayout, progressBar);
    }
    // getResourceName gives a readable package:type/entry name in place of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

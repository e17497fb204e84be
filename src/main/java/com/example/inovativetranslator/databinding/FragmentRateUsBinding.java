/*
 * Wraps the views of the rate-us layout so callers reach them through typed fields instead of
 * repeated id lookups. Both inflate overloads build the view tree from R.layout.fragment_rate_us
 * and pass its root to bind. bind looks up each required child by id in a fixed order and hands
 * them all to the private constructor. bind can also be called on a tree that was already inflated
 * from the same layout. If any child is absent, bind stops at the first one and throws, so an
 * instance exists only with every field filled.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentRateUsBinding implements ViewBinding {
  /**
   * Top-level layout of the tree, kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chip2;

  @NonNull
  public final TextView chip3;

  @NonNull
  public final TextView chip4;

  @NonNull
  public final TextView chip5;

  @NonNull
  public final TextView chip6;

  @NonNull
  public final TextView chipCanLock;

  @NonNull
  public final ConstraintLayout chipContainer;

  @NonNull
  public final ShapeableImageView imgFeedback;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextInputEditText translatorInputView;

  @NonNull
  public final MaterialTextView tvHeading;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private FragmentRateUsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chip2,
      @NonNull TextView chip3, @NonNull TextView chip4, @NonNull TextView chip5,
      @NonNull TextView chip6, @NonNull TextView chipCanLock,
      @NonNull ConstraintLayout chipContainer, @NonNull ShapeableImageView imgFeedback,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextInputEditText translatorInputView, @NonNull MaterialTextView tvHeading) {
    this.rootView = rootView;
    this.chip2 = chip2;
    this.chip3 = chip3;
    this.chip4 = chip4;
    this.chip5 = chip5;
    this.chip6 = chip6;
    this.chipCanLock = chipCanLock;
    this.chipContainer = chipContainer;
    this.imgFeedback = imgFeedback;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.translatorInputView = translatorInputView;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build layout params for the root
    // from the parent's type without attaching it; attachment, when requested, happens on the next
    // lines instead.
    View root = inflater.inflate(R.layout.fragment_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateUsBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block, and only a complete set reaches the
    // return inside it, so control reaches the code after the block only when a view is missing.
    missingId: {
      // Lookups run in this order, so when several views are missing the error names only the
      // first: if chip3 and tvHeading are both absent, id holds R.id.chip3 at the break.
      id = R.id.chip2;
      TextView chip2 = ViewBindings.findChildViewById(rootView, id);
      if (chip2 == null) {
        break missingId;
      }

      id = R.id.chip3;
      TextView chip3 = ViewBindings.findChildViewById(rootView, id);
      if (chip3 == null) {
        break missingId;
      }

      id = R.id.chip4;
      TextView chip4 = ViewBindings.findChildViewById(rootView, id);
      if (chip4 == null) {
        break missingId;
      }

      id = R.id.chip5;
      TextView chip5 = ViewBindings.findChildViewById(rootView, id);
      if (chip5 == null) {
        break missingId;
      }

      id = R.id.chip6;
      TextView chip6 = ViewBindings.findChildViewById(rootView, id);
      if (chip6 == null) {
        break missingId;
      }

      id = R.id.chipCanLock;
      TextView chipCanLock = ViewBindings.findChildViewById(rootView, id);
      if (chipCanLock == null) {
        break missingId;
      }

      id = R.id.chipContainer;
      ConstraintLayout chipContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer == null) {
        break missingId;
      }

      id = R.id.imgFeedback;
      ShapeableImageView imgFeedback = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedback == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.translatorInputView;
      TextInputEditText translatorInputView = ViewBindings.findChildViewById(rootView, id);
      if (translatorInputView == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other root
      // type throws ClassCastException here rather than a missing-view error.
      return new FragmentRateUsBinding((ConstraintLayout) rootView, chip2, chip3, chip4, chip5,
          chip6, chipCanLock, chipContainer, imgFeedback, toolbar, toolbarTitle,
          translatorInputView, tvHeading);
    }
    // Converts the numeric id into its full resource name for the message; the local shares the
    // label's name, which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

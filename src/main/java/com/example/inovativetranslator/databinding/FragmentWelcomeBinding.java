/*
 * Wraps the fragment_welcome layout, a ConstraintLayout root holding an ad widget, a card, an
 * image, a next button and four text views, in an object with one final field per view. Both
 * inflate overloads build the view tree and pass its root to bind, and bind can also be given a
 * root inflated elsewhere. An instance exists only once all eight children are found, so its
 * fields can be used without null checks, and the references stay fixed for the object's life.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.google.android.material.button.MaterialButton;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class FragmentWelcomeBinding implements ViewBinding {
  /**
   * Private, so the tree is reached only through getRoot, the method the ViewBinding interface
   * exposes.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Called only from bind, after every lookup has returned a view; the argument order there must
   * match this parameter list.
   */
  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IkmWidgetAdView adsView, @NonNull CardView cardView4, @NonNull ImageView imageView,
      @NonNull MaterialButton nextBtn, @NonNull TextView skip, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.cardView4 = cardView4;
    this.imageView = imageView;
    this.nextBtn = nextBtn;
    this.skip = skip;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes written on the XML root are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent still supplies layout params, but inflating
    // with true would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves id holding the id that failed; a complete pass ends in the return, so code
    // after the block runs only on a miss.
    missingId: {
      id = R.id.adsView;
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.next_Btn;
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child was
      // found.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, adsView, cardView4, imageView,
          nextBtn, skip, textView2, textView3, textView4);
    }
    // The name has the package:type/entry form; if only skip is absent, the first four lookups
    // pass and the message ends in id/skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

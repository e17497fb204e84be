/*
 * Inflates a two-panel screen layout and binds thirteen required child views under a
 * ConstraintLayout root. The children include an ad banner, two inner ConstraintLayouts, and
 * paired copy, microphone and speaker image views. Each panel also has a text view and a language
 * label, with VerticalFlipTextView used for the first panel's text and label. inflate builds the
 * view tree, and bind resolves each id in declaration order, returning a filled holder or throwing
 * NullPointerException that names the first missing id. Callers keep the holder and reach views
 * through its final fields instead of repeated findViewById calls.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.example.inovativetranslator.Utils.VerticalFlipTextView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class FragmentBlank2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IkmWidgetAdView adsViewBanner;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView copy1;

  @NonNull
  public final ImageView copy2;

  @NonNull
  public final VerticalFlipTextView firstTV;

  @NonNull
  public final VerticalFlipTextView language1;

  @NonNull
  public final TextView language2;

  @NonNull
  public final ImageView mike1;

  @NonNull
  public final ImageView mike2;

  @NonNull
  public final TextView secondtTV;

  @NonNull
  public final ImageView speaker1;

  @NonNull
  public final ImageView speaker2;

  /**
   * Private constructor reached only from bind; with thirteen arguments, several of the same type
   * (six ImageViews, two ConstraintLayouts), the argument order in bind must mirror this list.
   */
  private FragmentBlank2Binding(@NonNull ConstraintLayout rootView,
      @NonNull IkmWidgetAdView adsViewBanner, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView copy1,
      @NonNull ImageView copy2, @NonNull VerticalFlipTextView firstTV,
      @NonNull VerticalFlipTextView language1, @NonNull TextView language2, @NonNull ImageView mike1,
      @NonNull ImageView mike2, @NonNull TextView secondtTV, @NonNull ImageView speaker1,
      @NonNull ImageView speaker2) {
    this.rootView = rootView;
    this.adsViewBanner = adsViewBanner;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.copy1 = copy1;
    this.copy2 = copy2;
    this.firstTV = firstTV;
    this.language1 = language1;
    this.language2 = language2;
    this.mike1 = mike1;
    this.mike2 = mike2;
    this.secondtTV = secondtTV;
    this.speaker1 = speaker1;
    this.speaker2 = speaker2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlank2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the result is a detached tree whose
    // root has no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlank2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so inflate returns the layout root, not the parent; with
    // attachToParent true the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_blank2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the same root goes through bind, so an attached layout missing a
    // view still throws after being added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBlank2Binding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Breaking out of this block is the only path to the throw below, and it always leaves id set
    // to the view whose lookup returned null.
    missingId: {
      // Lookups run in the same order as the fields, so the first missing view in that order is
      // the one reported, for example adsViewBanner before speaker2.
      id = R.id.adsViewBanner;
      IkmWidgetAdView adsViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsViewBanner == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      // The inferred type is ConstraintLayout; a view with this id of another class throws
      // ClassCastException instead of being reported as missing.
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.copy1;
      ImageView copy1 = ViewBindings.findChildViewById(rootView, id);
      if (copy1 == null) {
        break missingId;
      }

      id = R.id.copy2;
      ImageView copy2 = ViewBindings.findChildViewById(rootView, id);
      if (copy2 == null) {
        break missingId;
      }

      id = R.id.firstTV;
      // Requires the layout to use VerticalFlipTextView itself or a subclass for this id; a plain
      // TextView here fails the cast.
      VerticalFlipTextView firstTV = ViewBindings.findChildViewById(rootView, id);
      if (firstTV == null) {
        break missingId;
      }

      id = R.id.language1;
      VerticalFlipTextView language1 = ViewBindings.findChildViewById(rootView, id);
      if (language1 == null) {
        break missingId;
      }

      id = R.id.language2;
      TextView language2 = ViewBindings.findChildViewById(rootView, id);
      if (language2 == null) {
        break missingId;
      }

      id = R.id.mike1;
      ImageView mike1 = ViewBindings.findChildViewById(rootView, id);
      if (mike1 == null) {
        break missingId;
      }

      id = R.id.mike2;
      ImageView mike2 = ViewBindings.findChildViewById(rootView, id);
      if (mike2 == null) {
        break missingId;
      }

      id = R.id.secondtTV;
      TextView secondtTV = ViewBindings.findChildViewById(rootView, id);
      if (secondtTV == null) {
        break missingId;
      }

      id = R.id.speaker1;
      ImageView speaker1 = ViewBindings.findChildViewById(rootView, id);
      if (speaker1 == null) {
        break missingId;
      }

      id = R.id.speaker2;
      ImageView speaker2 = ViewBindings.findChildViewById(rootView, id);
      if (speaker2 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root must itself be a
      // ConstraintLayout for the cast to pass.
      return new FragmentBlank2Binding((ConstraintLayout) rootView, adsViewBanner, constraintLayout2,
          constraintLayout3, copy1, copy2, firstTV, language1, language2, mike1, mike2, secondtTV,
          speaker1, speaker2);
    }
    // Produces the package:id/name form of the missing id, e.g. one ending in id/mike2, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the views of the fragment_my_phrase_book layout. Callers either
 * inflate that layout through one of the inflate methods, which finish in bind, or pass an already
 * inflated root to bind. bind looks up nine child views by id in a fixed order and only then calls
 * the private constructor. An instance therefore exists only when every one of those views was
 * found and the root is a ConstraintLayout.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class FragmentMyPhraseBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field shares its name with its type. Where this field or the matching local in bind is in
   * scope, Java reads a bare RecyclerView in an expression as the variable, not the class.
   */
  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final ImageView backIcon;

  /**
   * A child ConstraintLayout found by id, separate from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView inputLanguage;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView outputLanguage;

  @NonNull
  public final ImageView swipeBtn;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so bind is the only path to an instance; it stores each reference without checking
   * it.
   */
  private FragmentMyPhraseBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView RecyclerView, @NonNull IkmWidgetAdView adsView,
      @NonNull ImageView backIcon, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView inputLanguage, @NonNull LinearLayout linearLayout4,
      @NonNull TextView outputLanguage, @NonNull ImageView swipeBtn, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.adsView = adsView;
    this.backIcon = backIcon;
    this.constraintLayout = constraintLayout;
    this.inputLanguage = inputLanguage;
    this.linearLayout4 = linearLayout4;
    this.outputLanguage = outputLanguage;
    this.swipeBtn = swipeBtn;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPhraseBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPhraseBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; attaching happens just below. If attachToParent is true, parent
    // must not be null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_my_phrase_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPhraseBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.RecyclerView;
      // The found view is cast to the local's type on assignment, so a view of another class under
      // this id throws ClassCastException instead of reaching the break.
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.adsView;
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.inputLanguage;
      TextView inputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (inputLanguage == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.outputLanguage;
      TextView outputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (outputLanguage == null) {
        break missingId;
      }

      id = R.id.swipeBtn;
      ImageView swipeBtn = ViewBindings.findChildViewById(rootView, id);
      if (swipeBtn == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentMyPhraseBookBinding((ConstraintLayout) rootView, RecyclerView, adsView,
          backIcon, constraintLayout, inputLanguage, linearLayout4, outputLanguage, swipeBtn,
          textView3);
    }
    // getResourceName returns the package:type/entry form. If back_icon is absent, the message
    // ends in com.example.inovativetranslator:id/back_icon, and the ids after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

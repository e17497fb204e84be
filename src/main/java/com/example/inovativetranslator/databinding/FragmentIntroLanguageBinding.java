/*
 * Binds the fragment_intro_language layout, whose root is a ConstraintLayout, to six typed child
 * views. Each inflate overload creates the view tree and delegates to bind. bind checks each
 * required id in turn and then either constructs the binding or throws, naming the first id it
 * could not find.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class FragmentIntroLanguageBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the incoming view to ConstraintLayout only after all six
   * children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final IkmWidgetAdView adsViewBanner;

  @NonNull
  public final ConstraintLayout cardView3;

  @NonNull
  public final ImageView doneBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentIntroLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull IkmWidgetAdView adsView, @NonNull IkmWidgetAdView adsViewBanner,
      @NonNull ConstraintLayout cardView3, @NonNull ImageView doneBtn,
      @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.adsViewBanner = adsViewBanner;
    this.cardView3 = cardView3;
    this.doneBtn = doneBtn;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params while leaving the attach step to the
    // branch below. attachToParent set to true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.fragment_intro_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroLanguageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. If both adsView and toolbar are absent, the block exits at
    // adsView, and only that id is reported.
    missingId: {
      id = R.id.adsView;
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.adsViewBanner;
      IkmWidgetAdView adsViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsViewBanner == null) {
        break missingId;
      }

      id = R.id.cardView3;
      ConstraintLayout cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      ImageView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast still throws ClassCastException if the layout root is some other view type, even
      // when all six children were found.
      return new FragmentIntroLanguageBinding((ConstraintLayout) rootView, adsView, adsViewBanner,
          cardView3, doneBtn, recyclerView, toolbar);
    }
    // The message carries the resource name, such as one ending in "id/doneBtn", rather than the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

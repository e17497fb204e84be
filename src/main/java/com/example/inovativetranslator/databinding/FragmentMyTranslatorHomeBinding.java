/*
 * Wraps an inflated fragment_my_translator_home layout so callers get typed references to its
 * toolbar, language buttons, editor card, shortcut rows, ad views and bottom bar without repeated
 * lookups. Both inflate overloads funnel into bind, which resolves every required child by id in a
 * fixed order and only then builds the instance through the private constructor. If any lookup
 * comes back null, bind stops there and throws instead of returning a partly filled object, so
 * every public field of a returned binding refers to a real view. Callers reach the layout root
 * through getRoot.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

/**
 * Implements ViewBinding so code written against that interface can obtain the root view;
 * everything else is reached through the public final fields, which cannot change once bind has
 * returned.
 */
public final class FragmentMyTranslatorHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its ConstraintLayout type relies on bind
   * casting the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two ad slots are resolved separately, adsView first, so a layout that lacks only
   * adsViewBanner still fails with that id named in the message.
   */
  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final IkmWidgetAdView adsViewBanner;

  @NonNull
  public final BottomNavigationView bottomBar;

  @NonNull
  public final ShapeableImageView cameraIconNew;

  @NonNull
  public final MaterialTextView cameraIconNewText;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final ConstraintLayout conEditor;

  @NonNull
  public final LinearLayout filesLayout;

  @NonNull
  public final ShapeableImageView filesNew;

  @NonNull
  public final MaterialTextView filesText;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final ShapeableImageView moreNew;

  @NonNull
  public final MaterialTextView moreText;

  @NonNull
  public final MaterialButton pastButton;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ShapeableImageView swipeBtn;

  @NonNull
  public final ShapeableImageView talkingTranslatorIconNew;

  @NonNull
  public final LinearLayout talkingTranslatorLayout;

  @NonNull
  public final MaterialTextView talkingTranslatorText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton translateFromTV;

  @NonNull
  public final MaterialButton translateToTV;

  @NonNull
  public final MaterialTextView tvHint;

  /**
   * Private so instances only come from bind, which reaches this call only after every lookup
   * returned non-null; the constructor itself stores the references without checking them.
   */
  private FragmentMyTranslatorHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IkmWidgetAdView adsView, @NonNull IkmWidgetAdView adsViewBanner,
      @NonNull BottomNavigationView bottomBar, @NonNull ShapeableImageView cameraIconNew,
      @NonNull MaterialTextView cameraIconNewText, @NonNull LinearLayout cameraLayout,
      @NonNull CardView cardView4, @NonNull ConstraintLayout conEditor,
      @NonNull LinearLayout filesLayout, @NonNull ShapeableImageView filesNew,
      @NonNull MaterialTextView filesText, @NonNull LinearLayout moreLayout,
      @NonNull ShapeableImageView moreNew, @NonNull MaterialTextView moreText,
      @NonNull MaterialButton pastButton, @NonNull ScrollView scrollView2,
      @NonNull ShapeableImageView swipeBtn, @NonNull ShapeableImageView talkingTranslatorIconNew,
      @NonNull LinearLayout talkingTranslatorLayout,
      @NonNull MaterialTextView talkingTranslatorText, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialButton translateFromTV, @NonNull MaterialButton translateToTV,
      @NonNull MaterialTextView tvHint) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.adsViewBanner = adsViewBanner;
    this.bottomBar = bottomBar;
    this.cameraIconNew = cameraIconNew;
    this.cameraIconNewText = cameraIconNewText;
    this.cameraLayout = cameraLayout;
    this.cardView4 = cardView4;
    this.conEditor = conEditor;
    this.filesLayout = filesLayout;
    this.filesNew = filesNew;
    this.filesText = filesText;
    this.moreLayout = moreLayout;
    this.moreNew = moreNew;
    this.moreText = moreText;
    this.pastButton = pastButton;
    this.scrollView2 = scrollView2;
    this.swipeBtn = swipeBtn;
    this.talkingTranslatorIconNew = talkingTranslatorIconNew;
    this.talkingTranslatorLayout = talkingTranslatorLayout;
    this.talkingTranslatorText = talkingTranslatorText;
    this.toolbar = toolbar;
    this.translateFromTV = translateFromTV;
    this.translateToTV = translateToTV;
    this.tvHint = tvHint;
  }

  /**
   * Returns the exact view that was handed to bind, so for a binding made by inflate it is the
   * freshly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build LayoutParams from, so layout_width and
   * layout_height on the root element are not applied until the view is added somewhere that
   * assigns new params.
   */
  @NonNull
  public static FragmentMyTranslatorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTranslatorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams for the root;
    // attach is forced to false because with true the inflater would return the parent, not the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_my_translator_home, parent, false);
    // Attaching happens here instead; if attachToParent is true while parent is null, addView
    // throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the detached root go through the same bind, so a missing id fails the
    // same way on either path.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, as long as it contains this layout; rootView must
   * itself be a ConstraintLayout or the cast at the end throws ClassCastException after all
   * lookups have passed.
   */
  @NonNull
  public static FragmentMyTranslatorHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step stores the id, looks it up and breaks on null, so the first missing view wins: if
    // both camera_layout and toolbar were absent, the error names camera_layout because it is
    // checked earlier.
    missingId: {
      id = R.id.adsView;
      // findChildViewById infers its return type from the assignment target, so a view with the
      // right id but a different class throws ClassCastException here instead of reaching the null
      // check.
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.adsViewBanner;
      IkmWidgetAdView adsViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsViewBanner == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      BottomNavigationView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The R.id constant keeps the layout's snake_case spelling, camera_icon_new, while the field
      // uses the camelCase form cameraIconNew.
      id = R.id.camera_icon_new;
      ShapeableImageView cameraIconNew = ViewBindings.findChildViewById(rootView, id);
      if (cameraIconNew == null) {
        break missingId;
      }

      id = R.id.camera_icon_new_text;
      MaterialTextView cameraIconNewText = ViewBindings.findChildViewById(rootView, id);
      if (cameraIconNewText == null) {
        break missingId;
      }

      id = R.id.camera_layout;
      LinearLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.conEditor;
      ConstraintLayout conEditor = ViewBindings.findChildViewById(rootView, id);
      if (conEditor == null) {
        break missingId;
      }

      id = R.id.files_layout;
      LinearLayout filesLayout = ViewBindings.findChildViewById(rootView, id);
      if (filesLayout == null) {
        break missingId;
      }

      id = R.id.files_new;
      ShapeableImageView filesNew = ViewBindings.findChildViewById(rootView, id);
      if (filesNew == null) {
        break missingId;
      }

      id = R.id.files_text;
      MaterialTextView filesText = ViewBindings.findChildViewById(rootView, id);
      if (filesText == null) {
        break missingId;
      }

      id = R.id.more_layout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.more_new;
      ShapeableImageView moreNew = ViewBindings.findChildViewById(rootView, id);
      if (moreNew == null) {
        break missingId;
      }

      id = R.id.more_text;
      MaterialTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.pastButton;
      MaterialButton pastButton = ViewBindings.findChildViewById(rootView, id);
      if (pastButton == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.swipeBtn;
      ShapeableImageView swipeBtn = ViewBindings.findChildViewById(rootView, id);
      if (swipeBtn == null) {
        break missingId;
      }

      id = R.id.talking_translator_icon_new;
      ShapeableImageView talkingTranslatorIconNew = ViewBindings.findChildViewById(rootView, id);
      if (talkingTranslatorIconNew == null) {
        break missingId;
      }

      id = R.id.talking_translator_layout;
      LinearLayout talkingTranslatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (talkingTranslatorLayout == null) {
        break missingId;
      }

      id = R.id.talking_translator_text;
      MaterialTextView talkingTranslatorText = ViewBindings.findChildViewById(rootView, id);
      if (talkingTranslatorText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.translateFromTV;
      MaterialButton translateFromTV = ViewBindings.findChildViewById(rootView, id);
      if (translateFromTV == null) {
        break missingId;
      }

      id = R.id.translateToTV;
      MaterialButton translateToTV = ViewBindings.findChildViewById(rootView, id);
      if (translateToTV == null) {
        break missingId;
      }

      id = R.id.tvHint;
      MaterialTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; arguments must follow the
      // constructor's parameter order, and since neighbours such as translateFromTV and
      // translateToTV share a type, a swap would still compile.
      return new FragmentMyTranslatorHomeBinding((ConstraintLayout) rootView, adsView,
          adsViewBanner, bottomBar, cameraIconNew, cameraIconNewText, cameraLayout, cardView4,
          conEditor, filesLayout, filesNew, filesText, moreLayout, moreNew, moreText, pastButton,
          scrollView2, swipeBtn, talkingTranslatorIconNew, talkingTranslatorLayout,
          talkingTranslatorText, toolbar, translateFromTV, translateToTV, tvHint);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a failed toolbar
    // lookup reports an id ending in id/toolbar instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull contract for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the settings layout, covering the app-language, history, privacy, rate, share
 * and terms rows, the two ad slots, the toolbar and their dividers. Both inflate overloads build
 * the tree from R.layout.fragment_setting and pass its root to bind. bind looks up 34 child views
 * by id in a fixed order and returns a binding only if all of them are found. Otherwise it throws
 * at the first missing one, naming its resource id. The caller owns the returned binding and
 * reaches the top-level ConstraintLayout through getRoot.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Top-level layout, reachable only through getRoot; every public field below is a descendant
   * found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field name matches the id R.id.AppLanguageDivider exactly, while ids written in snake
   * case map to camel-case fields, e.g. R.id.app_language_arrow becomes appLanguageArrow.
   */
  @NonNull
  public final MaterialDivider AppLanguageDivider;

  @NonNull
  public final ConstraintLayout AppLanguageLayout;

  @NonNull
  public final ConstraintLayout PrivacyPolicyLayout;

  @NonNull
  public final MaterialDivider RateDivider;

  @NonNull
  public final ConstraintLayout RateLayout;

  @NonNull
  public final MaterialDivider ShareDivider;

  @NonNull
  public final ConstraintLayout ShareLayout;

  @NonNull
  public final MaterialDivider TermsDivider;

  @NonNull
  public final ConstraintLayout TermsLayout;

  /**
   * adsView and adsViewBanner share one widget type but come from distinct ids, so each is a
   * separate view in the tree.
   */
  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final IkmWidgetAdView adsViewBanner;

  @NonNull
  public final MaterialDivider adsViewBannerLayoutDivider;

  @NonNull
  public final ShapeableImageView appLanguageArrow;

  @NonNull
  public final ShapeableImageView appLanguageIcon;

  @NonNull
  public final TextView appLanguageText;

  /**
   * Looked up like every other field, so a layout edit that drops the cardView4 id makes bind
   * throw even if no caller uses this field.
   */
  @NonNull
  public final MaterialCardView cardView4;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final MaterialDivider historyLayoutDivider;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final ShapeableImageView privacyArrow;

  @NonNull
  public final ShapeableImageView privacyIcon;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final ShapeableImageView rateUsArrow;

  @NonNull
  public final ShapeableImageView rateUsIcon;

  @NonNull
  public final TextView rateUsText;

  @NonNull
  public final ShapeableImageView shareArrow;

  @NonNull
  public final ShapeableImageView shareOutputIcon;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final ShapeableImageView termsArrow;

  @NonNull
  public final ShapeableImageView termsIcon;

  @NonNull
  public final TextView termsText;

  /**
   * Shares the id name toolbar with the rate-us layout, but each binding searches only inside its
   * own root, so the two never resolve to the same view.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ShapeableImageView transferHistoryArrow;

  @NonNull
  public final ShapeableImageView transferHistoryIcon;

  /**
   * Takes the root plus 34 children in the same order bind finds them. Many parameters share a
   * type, so swapping two arguments in the final call in bind still compiles but binds the wrong
   * views. Adding a view means adding a field, a parameter, an assignment and a lookup, and
   * keeping all four in the same order.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider AppLanguageDivider, @NonNull ConstraintLayout AppLanguageLayout,
      @NonNull ConstraintLayout PrivacyPolicyLayout, @NonNull MaterialDivider RateDivider,
      @NonNull ConstraintLayout RateLayout, @NonNull MaterialDivider ShareDivider,
      @NonNull ConstraintLayout ShareLayout, @NonNull MaterialDivider TermsDivider,
      @NonNull ConstraintLayout TermsLayout, @NonNull IkmWidgetAdView adsView,
      @NonNull IkmWidgetAdView adsViewBanner, @NonNull MaterialDivider adsViewBannerLayoutDivider,
      @NonNull ShapeableImageView appLanguageArrow, @NonNull ShapeableImageView appLanguageIcon,
      @NonNull TextView appLanguageText, @NonNull MaterialCardView cardView4,
      @NonNull ConstraintLayout historyLayout, @NonNull MaterialDivider historyLayoutDivider,
      @NonNull TextView historyText, @NonNull ShapeableImageView privacyArrow,
      @NonNull ShapeableImageView privacyIcon, @NonNull TextView privacyText,
      @NonNull ShapeableImageView rateUsArrow, @NonNull ShapeableImageView rateUsIcon,
      @NonNull TextView rateUsText, @NonNull ShapeableImageView shareArrow,
      @NonNull ShapeableImageView shareOutputIcon, @NonNull TextView shareText,
      @NonNull ShapeableImageView termsArrow, @NonNull ShapeableImageView termsIcon,
      @NonNull TextView termsText, @NonNull MaterialToolbar toolbar,
      @NonNull ShapeableImageView transferHistoryArrow,
      @NonNull ShapeableImageView transferHistoryIcon) {
    this.rootView = rootView;
    this.AppLanguageDivider = AppLanguageDivider;
    this.AppLanguageLayout = AppLanguageLayout;
    this.PrivacyPolicyLayout = PrivacyPolicyLayout;
    this.RateDivider = RateDivider;
    this.RateLayout = RateLayout;
    this.ShareDivider = ShareDivider;
    this.ShareLayout = ShareLayout;
    this.TermsDivider = TermsDivider;
    this.TermsLayout = TermsLayout;
    this.adsView = adsView;
    this.adsViewBanner = adsViewBanner;
    this.adsViewBannerLayoutDivider = adsViewBannerLayoutDivider;
    this.appLanguageArrow = appLanguageArrow;
    this.appLanguageIcon = appLanguageIcon;
    this.appLanguageText = appLanguageText;
    this.cardView4 = cardView4;
    this.historyLayout = historyLayout;
    this.historyLayoutDivider = historyLayoutDivider;
    this.historyText = historyText;
    this.privacyArrow = privacyArrow;
    this.privacyIcon = privacyIcon;
    this.privacyText = privacyText;
    this.rateUsArrow = rateUsArrow;
    this.rateUsIcon = rateUsIcon;
    this.rateUsText = rateUsText;
    this.shareArrow = shareArrow;
    this.shareOutputIcon = shareOutputIcon;
    this.shareText = shareText;
    this.termsArrow = termsArrow;
    this.termsIcon = termsIcon;
    this.termsText = termsText;
    this.toolbar = toolbar;
    this.transferHistoryArrow = transferHistoryArrow;
    this.transferHistoryIcon = transferHistoryIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to create matching
    // layout params; attaching is done on the next lines instead, and bind receives the inflated
    // root either way.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root alone, so the result is the same whether or not the view was attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // A failed lookup breaks to the code after this labelled block, and the return inside the
    // block runs only when all 34 views are found, so reaching the throw means id holds a missing
    // view's resource id.
    missingId: {
      // The order of these lookups decides which id is reported: with both RateLayout and toolbar
      // absent, the break happens at R.id.RateLayout and the message names only that one.
      id = R.id.AppLanguageDivider;
      MaterialDivider AppLanguageDivider = ViewBindings.findChildViewById(rootView, id);
      if (AppLanguageDivider == null) {
        break missingId;
      }

      id = R.id.AppLanguageLayout;
      ConstraintLayout AppLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (AppLanguageLayout == null) {
        break missingId;
      }

      id = R.id.PrivacyPolicyLayout;
      ConstraintLayout PrivacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.RateDivider;
      MaterialDivider RateDivider = ViewBindings.findChildViewById(rootView, id);
      if (RateDivider == null) {
        break missingId;
      }

      id = R.id.RateLayout;
      ConstraintLayout RateLayout = ViewBindings.findChildViewById(rootView, id);
      if (RateLayout == null) {
        break missingId;
      }

      id = R.id.ShareDivider;
      MaterialDivider ShareDivider = ViewBindings.findChildViewById(rootView, id);
      if (ShareDivider == null) {
        break missingId;
      }

      id = R.id.ShareLayout;
      ConstraintLayout ShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShareLayout == null) {
        break missingId;
      }

      id = R.id.TermsDivider;
      MaterialDivider TermsDivider = ViewBindings.findChildViewById(rootView, id);
      if (TermsDivider == null) {
        break missingId;
      }

      id = R.id.TermsLayout;
      ConstraintLayout TermsLayout = ViewBindings.findChildViewById(rootView, id);
      if (TermsLayout == null) {
        break missingId;
      }

      // Both ad views are required like any other child, so a layout variant without either of
      // them fails bind rather than leaving the field null.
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

      id = R.id.adsViewBannerLayoutDivider;
      MaterialDivider adsViewBannerLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (adsViewBannerLayoutDivider == null) {
        break missingId;
      }

      // From here on the ids are mostly snake case, and the local names keep the camel-case form
      // used in the constructor.
      id = R.id.app_language_arrow;
      ShapeableImageView appLanguageArrow = ViewBindings.findChildViewById(rootView, id);
      if (appLanguageArrow == null) {
        break missingId;
      }

      id = R.id.app_language_icon;
      ShapeableImageView appLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (appLanguageIcon == null) {
        break missingId;
      }

      id = R.id.app_language_text;
      TextView appLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (appLanguageText == null) {
        break missingId;
      }

      id = R.id.cardView4;
      MaterialCardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      ConstraintLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.historyLayoutDivider;
      MaterialDivider historyLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (historyLayoutDivider == null) {
        break missingId;
      }

      id = R.id.history_text;
      TextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      id = R.id.privacy_arrow;
      ShapeableImageView privacyArrow = ViewBindings.findChildViewById(rootView, id);
      if (privacyArrow == null) {
        break missingId;
      }

      id = R.id.privacy_icon;
      ShapeableImageView privacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyIcon == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.rate_us_arrow;
      ShapeableImageView rateUsArrow = ViewBindings.findChildViewById(rootView, id);
      if (rateUsArrow == null) {
        break missingId;
      }

      id = R.id.rate_us_icon;
      ShapeableImageView rateUsIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateUsIcon == null) {
        break missingId;
      }

      id = R.id.rate_us_text;
      TextView rateUsText = ViewBindings.findChildViewById(rootView, id);
      if (rateUsText == null) {
        break missingId;
      }

      id = R.id.share_arrow;
      ShapeableImageView shareArrow = ViewBindings.findChildViewById(rootView, id);
      if (shareArrow == null) {
        break missingId;
      }

      id = R.id.shareOutputIcon;
      ShapeableImageView shareOutputIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareOutputIcon == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.terms_arrow;
      ShapeableImageView termsArrow = ViewBindings.findChildViewById(rootView, id);
      if (termsArrow == null) {
        break missingId;
      }

      id = R.id.terms_icon;
      ShapeableImageView termsIcon = ViewBindings.findChildViewById(rootView, id);
      if (termsIcon == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // R.id.toolbar is the same constant the rate-us binding uses; the search is still limited to
      // this root.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transfer_history_arrow;
      ShapeableImageView transferHistoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (transferHistoryArrow == null) {
        break missingId;
      }

      id = R.id.transfer_history_icon;
      ShapeableImageView transferHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (transferHistoryIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new FragmentSettingBinding((ConstraintLayout) rootView, AppLanguageDivider,
          AppLanguageLayout, PrivacyPolicyLayout, RateDivider, RateLayout, ShareDivider,
          ShareLayout, TermsDivider, TermsLayout, adsView, adsViewBanner,
          adsViewBannerLayoutDivider, appLanguageArrow, appLanguageIcon, appLanguageText, cardView4,
          historyLayout, historyLayoutDivider, historyText, privacyArrow, privacyIcon, privacyText,
          rateUsArrow, rateUsIcon, rateUsText, shareArrow, shareOutputIcon, shareText, termsArrow,
          termsIcon, termsText, toolbar, transferHistoryArrow, transferHistoryIcon);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // the local can reuse the label's name because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

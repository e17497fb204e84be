/*
 * Binds the item_navigation_header layout and exposes 24 child views as final fields. Either
 * inflate overload builds the view tree and passes the root to bind. bind looks up each child by
 * id in a fixed order and throws on the first one missing, naming it. Unlike the item bindings
 * with a root alias, no field here aliases the root, and every field comes from an id lookup. The
 * private constructor is reached only after all lookups succeed.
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
import com.google.android.material.divider.MaterialDivider;

public final class ItemNavigationHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id favarite; a separate view from favrite below, which has its own id and type.
   */
  @NonNull
  public final ImageView favarite;

  /**
   * ConstraintLayout found by id favrite; not the same view as the ImageView favarite.
   */
  @NonNull
  public final ConstraintLayout favrite;

  @NonNull
  public final ConstraintLayout history;

  /**
   * Looked up by id history_text. Ids with underscores map to camelCase fields, as with
   * language_icon, privacy_policy_text and transfer_history_icon.
   */
  @NonNull
  public final TextView historyText;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout language;

  @NonNull
  public final ImageView languageIcon;

  @NonNull
  public final TextView languageText;

  /**
   * Looked up by id materialDivider, the only divider in this binding.
   */
  @NonNull
  public final MaterialDivider materialDivider;

  @NonNull
  public final TextView moreAppText;

  @NonNull
  public final ConstraintLayout privacyPolicy;

  @NonNull
  public final ImageView privacyPolicyIcon;

  @NonNull
  public final TextView privacyPolicyText;

  /**
   * ConstraintLayout found by id rate, while rateUs and rateUsIcon are two separate ImageViews
   * from their own ids.
   */
  @NonNull
  public final ConstraintLayout rate;

  @NonNull
  public final ImageView rateUs;

  @NonNull
  public final ImageView rateUsIcon;

  @NonNull
  public final TextView rateUsText;

  @NonNull
  public final TextView shareAppText;

  @NonNull
  public final ConstraintLayout shareUs;

  /**
   * ImageView found by id terms; termsAndCondition comes from id terms_and_Condition and is a
   * ConstraintLayout.
   */
  @NonNull
  public final ImageView terms;

  @NonNull
  public final ConstraintLayout termsAndCondition;

  /**
   * The field keeps the id spelling termstext, with no case change.
   */
  @NonNull
  public final TextView termstext;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ImageView transferHistoryIcon;

  /**
   * Parameter order follows the lookup order in bind. Many parameters share ImageView, TextView or
   * ConstraintLayout types, so a swapped argument in that call would compile and bind the wrong
   * view.
   */
  private ItemNavigationHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView favarite, @NonNull ConstraintLayout favrite,
      @NonNull ConstraintLayout history, @NonNull TextView historyText,
      @NonNull ImageView imageView3, @NonNull ConstraintLayout language,
      @NonNull ImageView languageIcon, @NonNull TextView languageText,
      @NonNull MaterialDivider materialDivider, @NonNull TextView moreAppText,
      @NonNull ConstraintLayout privacyPolicy, @NonNull ImageView privacyPolicyIcon,
      @NonNull TextView privacyPolicyText, @NonNull ConstraintLayout rate,
      @NonNull ImageView rateUs, @NonNull ImageView rateUsIcon, @NonNull TextView rateUsText,
      @NonNull TextView shareAppText, @NonNull ConstraintLayout shareUs, @NonNull ImageView terms,
      @NonNull ConstraintLayout termsAndCondition, @NonNull TextView termstext,
      @NonNull TextView textView4, @NonNull ImageView transferHistoryIcon) {
    this.rootView = rootView;
    this.favarite = favarite;
    this.favrite = favrite;
    this.history = history;
    this.historyText = historyText;
    this.imageView3 = imageView3;
    this.language = language;
    this.languageIcon = languageIcon;
    this.languageText = languageText;
    this.materialDivider = materialDivider;
    this.moreAppText = moreAppText;
    this.privacyPolicy = privacyPolicy;
    this.privacyPolicyIcon = privacyPolicyIcon;
    this.privacyPolicyText = privacyPolicyText;
    this.rate = rate;
    this.rateUs = rateUs;
    this.rateUsIcon = rateUsIcon;
    this.rateUsText = rateUsText;
    this.shareAppText = shareAppText;
    this.shareUs = shareUs;
    this.terms = terms;
    this.termsAndCondition = termsAndCondition;
    this.termstext = termstext;
    this.textView4 = textView4;
    this.transferHistoryIcon = transferHistoryIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is the next step. A true attachToParent
    // therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_navigation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.favarite;
      // findChildViewById searches the descendants of rootView. A null here leaves the block with
      // id still set to favarite.
      ImageView favarite = ViewBindings.findChildViewById(rootView, id);
      if (favarite == null) {
        break missingId;
      }

      id = R.id.favrite;
      ConstraintLayout favrite = ViewBindings.findChildViewById(rootView, id);
      if (favrite == null) {
        break missingId;
      }

      id = R.id.history;
      ConstraintLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.history_text;
      TextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.language;
      ConstraintLayout language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.language_icon;
      ImageView languageIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageIcon == null) {
        break missingId;
      }

      id = R.id.language_text;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.materialDivider;
      MaterialDivider materialDivider = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider == null) {
        break missingId;
      }

      // Each later check follows the same pattern: id is set before the lookup so that a break
      // reports this exact view.
      id = R.id.more_app_text;
      TextView moreAppText = ViewBindings.findChildViewById(rootView, id);
      if (moreAppText == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      ConstraintLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.privacy_policy_icon;
      ImageView privacyPolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyIcon == null) {
        break missingId;
      }

      id = R.id.privacy_policy_text;
      TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.rate;
      ConstraintLayout rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_us;
      ImageView rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.rate_us_icon;
      ImageView rateUsIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateUsIcon == null) {
        break missingId;
      }

      id = R.id.rate_us_text;
      TextView rateUsText = ViewBindings.findChildViewById(rootView, id);
      if (rateUsText == null) {
        break missingId;
      }

      id = R.id.share_app_text;
      TextView shareAppText = ViewBindings.findChildViewById(rootView, id);
      if (shareAppText == null) {
        break missingId;
      }

      id = R.id.share_us;
      ConstraintLayout shareUs = ViewBindings.findChildViewById(rootView, id);
      if (shareUs == null) {
        break missingId;
      }

      id = R.id.terms;
      ImageView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // The id mixes cases as terms_and_Condition; a layout id spelled any other way would fail
      // this lookup.
      id = R.id.terms_and_Condition;
      ConstraintLayout termsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (termsAndCondition == null) {
        break missingId;
      }

      id = R.id.termstext;
      TextView termstext = ViewBindings.findChildViewById(rootView, id);
      if (termstext == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The last of the 24 lookups; once it passes, every field has a view.
      id = R.id.transfer_history_icon;
      ImageView transferHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (transferHistoryIcon == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root of another type throws ClassCastException,
      // not the missing-view error.
      return new ItemNavigationHeaderBinding((ConstraintLayout) rootView, favarite, favrite, history,
          historyText, imageView3, language, languageIcon, languageText, materialDivider,
          moreAppText, privacyPolicy, privacyPolicyIcon, privacyPolicyText, rate, rateUs,
          rateUsIcon, rateUsText, shareAppText, shareUs, terms, termsAndCondition, termstext,
          textView4, transferHistoryIcon);
    }
    // id holds the last id tried. For example, if rate is absent, the thirteen earlier checks
    // pass, the break happens with id set to R.id.rate, and its resource name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

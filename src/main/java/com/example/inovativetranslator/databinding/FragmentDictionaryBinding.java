/*
 * Gives typed access to the 22 child views of the fragment_dictionary layout, plus its
 * ConstraintLayout root, so a caller never looks them up by hand. Either inflate method inflates
 * the layout and passes the root to bind; bind also works on a root inflated elsewhere. bind
 * resolves the ids one after another in the order the fields are declared. It stops at the first
 * one absent from the layout and fails with its resource name. Only when all 22 are found does it
 * call the private constructor, which stores each view unchanged. The layout therefore has to keep
 * every one of these ids, or bind fails when the view is inflated.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.inovativetranslator.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class FragmentDictionaryBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, so it holds whatever state the
   * caller's inflation gave it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names copy their ids exactly, including capitals and spelling, so Phonetic,
   * Verbdefinition, empity and interjuntionLayout match ids of the same name.
   */
  @NonNull
  public final TextView Phonetic;

  @NonNull
  public final TextView Verbdefinition;

  /**
   * adsView and adsViewBanner have the same type but distinct ids, and bind needs both to be
   * present.
   */
  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final IkmWidgetAdView adsViewBanner;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final TextView definition;

  /**
   * Unlike the TextInputLayout in other bindings, this edit_text is an AutoCompleteTextView, so a
   * layout change that alters its class must keep it assignable to that type.
   */
  @NonNull
  public final AutoCompleteTextView editText;

  @NonNull
  public final LottieAnimationView empity;

  @NonNull
  public final TextView example;

  @NonNull
  public final TextView interdefinition;

  @NonNull
  public final TextView interjectionTV;

  @NonNull
  public final LinearLayout interjuntionLayout;

  @NonNull
  public final LinearLayout nounLayout;

  @NonNull
  public final TextView nounTV;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final ImageView search;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout verbLayout;

  @NonNull
  public final TextView verbTV;

  @NonNull
  public final TextView word;

  @NonNull
  public final LinearLayout wordlayout;

  /**
   * Private, so instances exist only through bind, after every argument has passed its null check;
   * each parameter is stored in the field of the same name.
   */
  private FragmentDictionaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Phonetic,
      @NonNull TextView Verbdefinition, @NonNull IkmWidgetAdView adsView,
      @NonNull IkmWidgetAdView adsViewBanner, @NonNull CardView cardView4,
      @NonNull TextView definition, @NonNull AutoCompleteTextView editText,
      @NonNull LottieAnimationView empity, @NonNull TextView example,
      @NonNull TextView interdefinition, @NonNull TextView interjectionTV,
      @NonNull LinearLayout interjuntionLayout, @NonNull LinearLayout nounLayout,
      @NonNull TextView nounTV, @NonNull ProgressBar progressBar1, @NonNull ScrollView scrollView3,
      @NonNull ImageView search, @NonNull Toolbar toolbar, @NonNull LinearLayout verbLayout,
      @NonNull TextView verbTV, @NonNull TextView word, @NonNull LinearLayout wordlayout) {
    this.rootView = rootView;
    this.Phonetic = Phonetic;
    this.Verbdefinition = Verbdefinition;
    this.adsView = adsView;
    this.adsViewBanner = adsViewBanner;
    this.cardView4 = cardView4;
    this.definition = definition;
    this.editText = editText;
    this.empity = empity;
    this.example = example;
    this.interdefinition = interdefinition;
    this.interjectionTV = interjectionTV;
    this.interjuntionLayout = interjuntionLayout;
    this.nounLayout = nounLayout;
    this.nounTV = nounTV;
    this.progressBar1 = progressBar1;
    this.scrollView3 = scrollView3;
    this.search = search;
    this.toolbar = toolbar;
    this.verbLayout = verbLayout;
    this.verbTV = verbTV;
    this.word = word;
    this.wordlayout = wordlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root, not the parent; the
    // separate addView does the attaching. That call needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dictionary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictionaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break carries id, set just before its lookup, out of this block, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.Phonetic;
      TextView Phonetic = ViewBindings.findChildViewById(rootView, id);
      if (Phonetic == null) {
        break missingId;
      }

      id = R.id.Verbdefinition;
      TextView Verbdefinition = ViewBindings.findChildViewById(rootView, id);
      if (Verbdefinition == null) {
        break missingId;
      }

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

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.definition;
      TextView definition = ViewBindings.findChildViewById(rootView, id);
      if (definition == null) {
        break missingId;
      }

      // The id here is edit_text while the field is editText, so renaming the id in the layout
      // means changing this lookup too.
      id = R.id.edit_text;
      AutoCompleteTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.empity;
      LottieAnimationView empity = ViewBindings.findChildViewById(rootView, id);
      if (empity == null) {
        break missingId;
      }

      id = R.id.example;
      TextView example = ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

      id = R.id.interdefinition;
      TextView interdefinition = ViewBindings.findChildViewById(rootView, id);
      if (interdefinition == null) {
        break missingId;
      }

      id = R.id.interjectionTV;
      TextView interjectionTV = ViewBindings.findChildViewById(rootView, id);
      if (interjectionTV == null) {
        break missingId;
      }

      id = R.id.interjuntionLayout;
      LinearLayout interjuntionLayout = ViewBindings.findChildViewById(rootView, id);
      if (interjuntionLayout == null) {
        break missingId;
      }

      id = R.id.nounLayout;
      LinearLayout nounLayout = ViewBindings.findChildViewById(rootView, id);
      if (nounLayout == null) {
        break missingId;
      }

      id = R.id.nounTV;
      TextView nounTV = ViewBindings.findChildViewById(rootView, id);
      if (nounTV == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verbLayout;
      LinearLayout verbLayout = ViewBindings.findChildViewById(rootView, id);
      if (verbLayout == null) {
        break missingId;
      }

      id = R.id.verbTV;
      TextView verbTV = ViewBindings.findChildViewById(rootView, id);
      if (verbTV == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // wordlayout is looked up last; if it alone is missing, all 21 earlier lookups have already
      // run before the failure.
      id = R.id.wordlayout;
      LinearLayout wordlayout = ViewBindings.findChildViewById(rootView, id);
      if (wordlayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentDictionaryBinding((ConstraintLayout) rootView, Phonetic, Verbdefinition,
          adsView, adsViewBanner, cardView4, definition, editText, empity, example, interdefinition,
          interjectionTV, interjuntionLayout, nounLayout, nounTV, progressBar1, scrollView3, search,
          toolbar, verbLayout, verbTV, word, wordlayout);
    }
    // Example: if only Verbdefinition is missing, id is R.id.Verbdefinition, and the message reads
    // "Missing required view with ID: " followed by a name of the form package:id/Verbdefinition.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

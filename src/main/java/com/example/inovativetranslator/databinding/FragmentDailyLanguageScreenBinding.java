/*
 * Gives typed access to the nine child views of the fragment_daily_language_screen layout, plus
 * its ConstraintLayout root. Both inflate methods inflate the layout and pass the result to bind.
 * bind can also be called directly on a view that is already inflated. It looks up every view by
 * id in a fixed order and builds the object only when all of them are found.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class FragmentDailyLanguageScreenBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the ViewBinding interface requires; it is the view handed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final CardView cardView4;

  /**
   * Filled from the view with id edit_text, and nextBtn from next_Btn; every other field has the
   * same name as its id.
   */
  @NonNull
  public final TextInputLayout editText;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView skip;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTextView;

  /**
   * Private, so each instance comes from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentDailyLanguageScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull IkmWidgetAdView adsView, @NonNull CardView cardView4,
      @NonNull TextInputLayout editText, @NonNull MaterialButton nextBtn,
      @NonNull RecyclerView recyclerView, @NonNull ImageView search, @NonNull TextView skip,
      @NonNull Toolbar toolbar, @NonNull TextView tvTextView) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.cardView4 = cardView4;
    this.editText = editText;
    this.nextBtn = nextBtn;
    this.recyclerView = recyclerView;
    this.search = search;
    this.skip = skip;
    this.toolbar = toolbar;
    this.tvTextView = tvTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyLanguageScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyLanguageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout's own root rather than the
    // parent, while a given parent still shapes the root's layout params. Passing attachToParent
    // as true therefore needs a non-null parent, since parent.addView is then called.
    View root = inflater.inflate(R.layout.fragment_daily_language_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyLanguageScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the first id that was not found, and
    // the later views are never looked up.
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

      id = R.id.edit_text;
      TextInputLayout editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.next_Btn;
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTextView;
      TextView tvTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvTextView == null) {
        break missingId;
      }

      return new FragmentDailyLanguageScreenBinding((ConstraintLayout) rootView, adsView, cardView4,
          editText, nextBtn, recyclerView, search, skip, toolbar, tvTextView);
    }
    // Example: adsView is found but cardView4 is not, so id is R.id.cardView4; getResourceName
    // gives a name of the form package:id/cardView4, and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps five child views of one layout onto final public fields, with the root kept private and
 * exposed through getRoot. inflate turns the layout resource into a view tree and passes it to
 * bind, which looks each id up in a fixed order and constructs the object only after all succeed.
 * A failed lookup ends with a NullPointerException naming that view's id, so a caller never holds
 * a binding with unset views.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.google.android.material.button.MaterialButton;

/** Views of the fragment_onbording1 layout, each looked up once in bind. */
public final class FragmentOnbording1Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IkmWidgetAdView adsBannerView;

  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final TextView skipTxt;

  private FragmentOnbording1Binding(@NonNull ConstraintLayout rootView,
      @NonNull IkmWidgetAdView adsBannerView, @NonNull IkmWidgetAdView adsView,
      @NonNull CardView cardView4, @NonNull MaterialButton nextBtn, @NonNull TextView skipTxt) {
    this.rootView = rootView;
    this.adsBannerView = adsBannerView;
    this.adsView = adsView;
    this.cardView4 = cardView4;
    this.nextBtn = nextBtn;
    this.skipTxt = skipTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnbording1Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone tree with no parent, so the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnbording1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but attachToRoot false keeps layout params correct while
    // attachment stays under the flag below.
    View root = inflater.inflate(R.layout.fragment_onbording1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnbording1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run adsBannerView, adsView, cardView4, nextBtn, then skipTxt. The first null
      // decides the reported id and skips the later lookups.
      id = R.id.adsBannerView;
      IkmWidgetAdView adsBannerView = ViewBindings.findChildViewById(rootView, id);
      if (adsBannerView == null) {
        break missingId;
      }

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

      id = R.id.nextBtn;
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.skipTxt;
      TextView skipTxt = ViewBindings.findChildViewById(rootView, id);
      if (skipTxt == null) {
        break missingId;
      }

      return new FragmentOnbording1Binding((ConstraintLayout) rootView, adsBannerView, adsView,
          cardView4, nextBtn, skipTxt);
    }
    // id was last set just before the failing lookup, so the name shown, of the form
    // package:id/entry, belongs to the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

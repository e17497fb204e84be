/*
 * Gives typed access to the fifteen named views of the fragment_word_game layout under a
 * ConstraintLayout root, among them a toolbar, a PinView, hint and level text views, five image
 * views and an ad widget. The inflate overloads create the view tree and hand its root to bind,
 * which resolves each id in a fixed order and stops at the first absent view. A binding object
 * therefore exists only when every listed view is present. Its references are set once in the
 * constructor and never reassigned.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.example.inovativetranslator.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class FragmentWordGameBinding implements ViewBinding {
  /**
   * Kept private; callers get the root through getRoot, for example to pass it to the fragment as
   * its content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView hintIcon;

  @NonNull
  public final TextView hintTV;

  @NonNull
  public final TextView levelTV;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ImageView nextBtn;

  /**
   * Only located by id and stored; bind does not configure the PinView in any way.
   */
  @NonNull
  public final PinView pinview;

  @NonNull
  public final ImageView preBtn;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final TextView resumeBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order must match the argument order in bind. Five parameters are ImageView, three
   * are TextView, and two each are CardView and LinearLayout, so swapping two of the same type
   * would still compile but bind the wrong view to a field.
   */
  private FragmentWordGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull IkmWidgetAdView adsView, @NonNull LinearLayout buttonContainer,
      @NonNull CardView cardView, @NonNull CardView cardView4, @NonNull ImageView deleteBtn,
      @NonNull ImageView hintIcon, @NonNull TextView hintTV, @NonNull TextView levelTV,
      @NonNull LinearLayout linearLayout5, @NonNull ImageView nextBtn, @NonNull PinView pinview,
      @NonNull ImageView preBtn, @NonNull ImageView refreshBtn, @NonNull TextView resumeBtn,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.buttonContainer = buttonContainer;
    this.cardView = cardView;
    this.cardView4 = cardView4;
    this.deleteBtn = deleteBtn;
    this.hintIcon = hintIcon;
    this.hintTV = hintTV;
    this.levelTV = levelTV;
    this.linearLayout5 = linearLayout5;
    this.nextBtn = nextBtn;
    this.pinview = pinview;
    this.preBtn = preBtn;
    this.refreshBtn = refreshBtn;
    this.resumeBtn = resumeBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: the parent is used only for layout params, because inflating
    // with true would return the parent rather than the layout root bind expects.
    View root = inflater.inflate(R.layout.fragment_word_game, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordGameBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break exits with id still set to the lookup that failed; when all lookups succeed, the
    // return inside the block means the code after it never runs.
    missingId: {
      id = R.id.adsView;
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      // Some ids differ from the field names: delete_Btn, hint_icon, next_Btn, pre_Btn and
      // refresh_Btn are the layout ids. Renaming a field therefore does not change which view is
      // found; only the R.id reference does.
      id = R.id.delete_Btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.hint_icon;
      ImageView hintIcon = ViewBindings.findChildViewById(rootView, id);
      if (hintIcon == null) {
        break missingId;
      }

      id = R.id.hintTV;
      TextView hintTV = ViewBindings.findChildViewById(rootView, id);
      if (hintTV == null) {
        break missingId;
      }

      id = R.id.levelTV;
      TextView levelTV = ViewBindings.findChildViewById(rootView, id);
      if (levelTV == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.next_Btn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.pinview;
      PinView pinview = ViewBindings.findChildViewById(rootView, id);
      if (pinview == null) {
        break missingId;
      }

      id = R.id.pre_Btn;
      ImageView preBtn = ViewBindings.findChildViewById(rootView, id);
      if (preBtn == null) {
        break missingId;
      }

      id = R.id.refresh_Btn;
      ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.resumeBtn;
      TextView resumeBtn = ViewBindings.findChildViewById(rootView, id);
      if (resumeBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout,
      // even when all fifteen children exist.
      return new FragmentWordGameBinding((ConstraintLayout) rootView, adsView, buttonContainer,
          cardView, cardView4, deleteBtn, hintIcon, hintTV, levelTV, linearLayout5, nextBtn,
          pinview, preBtn, refreshBtn, resumeBtn, toolbar);
    }
    // Converts the numeric id to its package:type/entry name. If only toolbar is absent, all
    // earlier lookups pass and the message ends in id/toolbar. If several views are absent, only
    // the first one in this order, starting from adsView, is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

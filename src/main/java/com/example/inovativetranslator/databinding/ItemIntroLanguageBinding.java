/*
 * Binds the item_intro_language layout. inflate builds the view tree and passes the root to bind,
 * which finds background, countryTxt, flag and radioButton by id in that order. The first absent
 * view stops binding with an exception. The root ConstraintLayout is stored as both rootView and
 * lanngugContainer.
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

public final class ItemIntroLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView countryTxt;

  @NonNull
  public final ImageView flag;

  /**
   * Not looked up; bind assigns the root view itself, so it matches getRoot.
   */
  @NonNull
  public final ConstraintLayout lanngugContainer;

  /**
   * Found through the id radio_Button; the field name and id spelling differ, so a search by field
   * name will not find the layout entry.
   */
  @NonNull
  public final ImageView radioButton;

  /**
   * background and lanngugContainer share a type, so their positions in the call from bind must
   * stay matched.
   */
  private ItemIntroLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull TextView countryTxt, @NonNull ImageView flag,
      @NonNull ConstraintLayout lanngugContainer, @NonNull ImageView radioButton) {
    this.rootView = rootView;
    this.background = background;
    this.countryTxt = countryTxt;
    this.flag = flag;
    this.lanngugContainer = lanngugContainer;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and attaching is a separate step. A null parent is
    // fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_intro_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroLanguageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.background;
      // Each lookup searches the descendants of rootView; the first null result breaks out with id
      // naming that view.
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.countryTxt;
      TextView countryTxt = ViewBindings.findChildViewById(rootView, id);
      if (countryTxt == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      // The root is cast, not searched for, so id is left unchanged. A root of another type throws
      // ClassCastException.
      ConstraintLayout lanngugContainer = (ConstraintLayout) rootView;

      id = R.id.radio_Button;
      ImageView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new ItemIntroLanguageBinding((ConstraintLayout) rootView, background, countryTxt, flag,
          lanngugContainer, radioButton);
    }
    // For example, if flag is missing, background and countryTxt pass, id holds R.id.flag at the
    // break, and its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

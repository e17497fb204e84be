/*
 * Gives typed access to one layout's root and five views inside it. inflate builds the tree and
 * calls bind, which finds four children by id and then uses the root itself as the fifth,
 * lanngugContainer. bind then builds the binding or throws with the resource name of the first id
 * not found.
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

/** Views of the language_item layout, each looked up once in bind. */
public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView countryTxt;

  @NonNull
  public final ImageView flagImage;

  /**
   * This is the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout lanngugContainer;

  @NonNull
  public final ImageView selectedIcon;

  private LanguageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull TextView countryTxt,
      @NonNull ImageView flagImage, @NonNull ConstraintLayout lanngugContainer,
      @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.background = background;
    this.countryTxt = countryTxt;
    this.flagImage = flagImage;
    this.lanngugContainer = lanngugContainer;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. addView below attaches the root only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The four lookups run background, countryTxt, flag_image, then selectedIcon. The first null
      // stops the chain and fixes the reported id.
      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.countryTxt;
      TextView countryTxt = ViewBindings.findChildViewById(rootView, id);
      if (countryTxt == null) {
        break missingId;
      }

      id = R.id.flag_image;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // lanngugContainer needs no lookup because the root view is reused, so it has no id check
      // and can never cause the exception below.
      ConstraintLayout lanngugContainer = (ConstraintLayout) rootView;

      return new LanguageItemBinding((ConstraintLayout) rootView, background, countryTxt, flagImage,
          lanngugContainer, selectedIcon);
    }
    // For example, if countryTxt is absent, id is R.id.countryTxt, and flag_image and selectedIcon
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

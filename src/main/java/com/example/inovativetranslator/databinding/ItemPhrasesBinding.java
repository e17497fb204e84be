/*
 * Provides typed access to the four child views of one layout, two ImageViews and two TextViews,
 * alongside its root. inflate builds the tree and delegates to bind, which looks the ids up in
 * order and builds the object only when all are found. Otherwise it throws a NullPointerException
 * carrying the resource name of the first absent id.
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

/** Views of the item_phrases layout, each looked up once in bind. */
public final class ItemPhrasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView copyIcon;

  /**
   * FirstPhrase and SecondPhrase keep the capitalized names of their ids, while copyIcon and
   * sharePhrase are camel-cased from copy_icon and share_phrase.
   */
  @NonNull
  public final TextView FirstPhrase;

  @NonNull
  public final TextView SecondPhrase;

  @NonNull
  public final ImageView sharePhrase;

  private ItemPhrasesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView copyIcon,
      @NonNull TextView FirstPhrase, @NonNull TextView SecondPhrase,
      @NonNull ImageView sharePhrase) {
    this.rootView = rootView;
    this.copyIcon = copyIcon;
    this.FirstPhrase = FirstPhrase;
    this.SecondPhrase = SecondPhrase;
    this.sharePhrase = sharePhrase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhrasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhrasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true, the following addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_phrases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhrasesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // copy_icon is looked up first, so if it is absent the message names it whatever the state
      // of the other three.
      id = R.id.copy_icon;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.FirstPhrase;
      TextView FirstPhrase = ViewBindings.findChildViewById(rootView, id);
      if (FirstPhrase == null) {
        break missingId;
      }

      id = R.id.SecondPhrase;
      TextView SecondPhrase = ViewBindings.findChildViewById(rootView, id);
      if (SecondPhrase == null) {
        break missingId;
      }

      id = R.id.share_phrase;
      ImageView sharePhrase = ViewBindings.findChildViewById(rootView, id);
      if (sharePhrase == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; every child passed in is already known to be
      // non-null.
      return new ItemPhrasesBinding((ConstraintLayout) rootView, copyIcon, FirstPhrase,
          SecondPhrase, sharePhrase);
    }
    // For example, with only share_phrase absent, id is R.id.share_phrase here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

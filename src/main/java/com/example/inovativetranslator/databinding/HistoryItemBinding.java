/*
 * Maps the history_item layout onto five typed fields, two image views and three text views,
 * inside a ConstraintLayout root. The inflate overloads create the tree and pass its root to bind.
 * bind resolves each child by id and returns a binding only when all five exist, otherwise it
 * throws.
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

public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addToFavarite;

  @NonNull
  public final ImageView deleteFromHistry;

  @NonNull
  public final TextView inputText;

  @NonNull
  public final TextView outputText;

  @NonNull
  public final TextView translatedLanguages;

  /**
   * Only reached from bind after all five lookups succeed; keep the argument order there aligned
   * with these parameters.
   */
  private HistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addToFavarite,
      @NonNull ImageView deleteFromHistry, @NonNull TextView inputText,
      @NonNull TextView outputText, @NonNull TextView translatedLanguages) {
    this.rootView = rootView;
    this.addToFavarite = addToFavarite;
    this.deleteFromHistry = deleteFromHistry;
    this.inputText = inputText;
    this.outputText = outputText;
    this.translatedLanguages = translatedLanguages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's layout attributes are not resolved into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind gets the layout root; the parent, when given,
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.history_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // On a miss, id keeps the value of the failed lookup for the message below; a full pass
    // returns from inside the block.
    missingId: {
      id = R.id.addToFavarite;
      ImageView addToFavarite = ViewBindings.findChildViewById(rootView, id);
      if (addToFavarite == null) {
        break missingId;
      }

      id = R.id.deleteFromHistry;
      ImageView deleteFromHistry = ViewBindings.findChildViewById(rootView, id);
      if (deleteFromHistry == null) {
        break missingId;
      }

      id = R.id.inputText;
      TextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.outputText;
      TextView outputText = ViewBindings.findChildViewById(rootView, id);
      if (outputText == null) {
        break missingId;
      }

      id = R.id.translatedLanguages;
      TextView translatedLanguages = ViewBindings.findChildViewById(rootView, id);
      if (translatedLanguages == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root handed to bind is not a
      // ConstraintLayout.
      return new HistoryItemBinding((ConstraintLayout) rootView, addToFavarite, deleteFromHistry,
          inputText, outputText, translatedLanguages);
    }
    // With only translatedLanguages absent, the four earlier lookups pass and the
    // package:type/entry name ends in id/translatedLanguages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

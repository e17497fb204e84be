/*
 * Binds one layout whose root holds a single MaterialButton, monthlySubs. inflate creates the tree
 * and calls bind, which either finds the button and returns the binding or throws with the id's
 * resource name.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.google.android.material.button.MaterialButton;

/** Views of the item_product layout, each looked up once in bind. */
public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton monthlySubs;

  private ItemProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton monthlySubs) {
    this.rootView = rootView;
    this.monthlySubs = monthlySubs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation is detached and has no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. Attaching is done by addView below, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.monthlySubs;
      MaterialButton monthlySubs = ViewBindings.findChildViewById(rootView, id);
      if (monthlySubs == null) {
        break missingId;
      }

      // Only reached when the button exists; the cast requires the root to be a ConstraintLayout.
      return new ItemProductBinding((ConstraintLayout) rootView, monthlySubs);
    }
    // With one lookup, id is always R.id.monthlySubs when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds one layout's root together with a TextView and a nested ConstraintLayout. inflate builds
 * the tree and passes the root to bind. bind finds both children by id in order and returns a new
 * binding or throws naming the first id that was not found.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;

/** Views of the item_section layout, each looked up once in bind. */
public final class ItemSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sectionName;

  /**
   * Looked up under the root by id selection_item, unlike the root itself, which needs no lookup.
   */
  @NonNull
  public final ConstraintLayout selectionItem;

  private ItemSectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sectionName,
      @NonNull ConstraintLayout selectionItem) {
    this.rootView = rootView;
    this.sectionName = sectionName;
    this.selectionItem = selectionItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. The view is added to it below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // sectionName is checked first, so its id is the one reported if both children are absent.
      id = R.id.sectionName;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.selection_item;
      ConstraintLayout selectionItem = ViewBindings.findChildViewById(rootView, id);
      if (selectionItem == null) {
        break missingId;
      }

      // Both children are non-null here; the root cast assumes the layout's top element is a
      // ConstraintLayout.
      return new ItemSectionBinding((ConstraintLayout) rootView, sectionName, selectionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one phrase category item layout: a FrameLayout root wrapping a ConstraintLayout with an
 * image and a text view. Callers inflate a new item, optionally with a parent whose layout params
 * then apply, or bind an existing view. bind finds the three children by id in order and throws,
 * naming the first one that is absent.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;

public final class PhraseCategoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The inner container, found by id category_item. It is a child of the root and a different view
   * from the FrameLayout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout categoryItem;

  @NonNull
  public final ImageView myCategoryImage;

  @NonNull
  public final TextView myCategoryText;

  private PhraseCategoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout categoryItem, @NonNull ImageView myCategoryImage,
      @NonNull TextView myCategoryText) {
    this.rootView = rootView;
    this.categoryItem = categoryItem;
    this.myCategoryImage = myCategoryImage;
    this.myCategoryText = myCategoryText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhraseCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhraseCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false here and the separate addView below, the view bound is always the
    // item view, never parent.
    View root = inflater.inflate(R.layout.phrase_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhraseCategoryItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If myCategoryImage is missing, for instance, categoryItem has already been found. The break
    // still skips the constructor, and the error names myCategoryImage.
    missingId: {
      id = R.id.category_item;
      ConstraintLayout categoryItem = ViewBindings.findChildViewById(rootView, id);
      if (categoryItem == null) {
        break missingId;
      }

      id = R.id.myCategoryImage;
      ImageView myCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (myCategoryImage == null) {
        break missingId;
      }

      id = R.id.myCategoryText;
      TextView myCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (myCategoryText == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other view type passed to bind throws
      // ClassCastException after all three lookups succeed.
      return new PhraseCategoryItemBinding((FrameLayout) rootView, categoryItem, myCategoryImage,
          myCategoryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the page selector dialog layout so callers get its cancel text, done text and page-number
 * input as typed fields instead of repeated lookups. Callers either inflate the layout through one
 * of the two inflate methods or pass an existing view to bind. Both paths end in bind, which finds
 * each child by id and builds the instance only when all three are present.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;

public final class PageSelectorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final EditText pageNO;

  private PageSelectorDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView doneBtn, @NonNull EditText pageNO) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.doneBtn = doneBtn;
    this.pageNO = pageNO;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own top view, which
    // bind then casts. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.page_selector_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSelectorDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A lookup that returns null breaks out of this block with id still set to that view. This
    // skips the constructor call and falls through to the throw below.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.pageNO;
      EditText pageNO = ViewBindings.findChildViewById(rootView, id);
      if (pageNO == null) {
        break missingId;
      }

      // The cast requires the top view to be a ConstraintLayout, so a view of any other type
      // passed to bind throws ClassCastException.
      return new PageSelectorDialogBinding((ConstraintLayout) rootView, cancel, doneBtn, pageNO);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

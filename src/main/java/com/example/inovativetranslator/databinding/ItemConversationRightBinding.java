/*
 * Binds the item_conversation_right layout with the same fields, lookup order and failure handling
 * as the left conversation binding; only the inflated layout differs. inflate creates the view
 * tree, and bind resolves nine children by id and then wraps them. The root ConstraintLayout
 * doubles as rlRoot. Because the constructor is private, callers reach a binding only through
 * inflate or bind.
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
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemConversationRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ShapeableImageView imgCheck;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgSpeak;

  @NonNull
  public final ConstraintLayout linearLayout;

  /**
   * Never searched for: bind assigns the root view to it, so rlRoot and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final TextView targetTrans;

  @NonNull
  public final TextView txtMessage;

  /**
   * Order matters here. Pairs of the same type, such as content and linearLayout, are easy to swap
   * in the call from bind without a compile error.
   */
  private ItemConversationRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull MaterialDivider divider,
      @NonNull ShapeableImageView imgCheck, @NonNull ImageView imgCopy,
      @NonNull ImageView imgDelete, @NonNull ImageView imgSpeak,
      @NonNull ConstraintLayout linearLayout, @NonNull ConstraintLayout rlRoot,
      @NonNull TextView targetTrans, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.imgCheck = imgCheck;
    this.imgCopy = imgCopy;
    this.imgDelete = imgDelete;
    this.imgSpeak = imgSpeak;
    this.linearLayout = linearLayout;
    this.rlRoot = rlRoot;
    this.targetTrans = targetTrans;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params. A true
    // attachToParent then relies on parent being non-null when addView runs.
    View root = inflater.inflate(R.layout.item_conversation_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationRightBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.content;
      // A null result means no descendant of rootView carries this id, and control leaves the
      // block with id still set to it.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      ShapeableImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgSpeak;
      ImageView imgSpeak = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeak == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot trigger the missing-view path. A root of another type
      // fails with ClassCastException.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.targetTrans;
      TextView targetTrans = ViewBindings.findChildViewById(rootView, id);
      if (targetTrans == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Only reached when content, divider, imgCheck, imgCopy, imgDelete, imgSpeak, linearLayout,
      // targetTrans and txtMessage were all found.
      return new ItemConversationRightBinding((ConstraintLayout) rootView, content, divider,
          imgCheck, imgCopy, imgDelete, imgSpeak, linearLayout, rlRoot, targetTrans, txtMessage);
    }
    // Turns the last id tried into its resource name for the message. For example, if only
    // txtMessage is absent, all earlier checks pass and the message names txtMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

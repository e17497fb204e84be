/*
 * Maps the conversation_deletion_dilaog_box layout, rooted at a ConstraintLayout, onto typed
 * fields for an IkmWidgetAdView, two MaterialButtons, a MaterialCardView, a ShapeableImageView and
 * two text views. inflate builds the tree and hands it to bind. bind resolves all seven children
 * in a fixed order before creating the object, so every field is non-null once construction
 * succeeds. Callers then wire listeners and content through the public fields.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class ConversationDeletionDilaogBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so if it is absent the exception names it even when other children
   * are missing too.
   */
  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialCardView crdADContainer;

  @NonNull
  public final ShapeableImageView imgPrivacyIcon;

  @NonNull
  public final TextView tvPermissionRequired;

  @NonNull
  public final TextView tvPermissionRequiredDes;

  private ConversationDeletionDilaogBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull IkmWidgetAdView adsView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnDelete, @NonNull MaterialCardView crdADContainer,
      @NonNull ShapeableImageView imgPrivacyIcon, @NonNull TextView tvPermissionRequired,
      @NonNull TextView tvPermissionRequiredDes) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.crdADContainer = crdADContainer;
    this.imgPrivacyIcon = imgPrivacyIcon;
    this.tvPermissionRequired = tvPermissionRequired;
    this.tvPermissionRequiredDes = tvPermissionRequiredDes;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can pass it where that
   * class is expected without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationDeletionDilaogBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationDeletionDilaogBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so parent only contributes layout params during
    // inflation. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.conversation_deletion_dilaog_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationDeletionDilaogBoxBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id set.
    int id;
    // The seven lookups run in declaration order and stop at the first null. For example, if
    // btnDelete and imgPrivacyIcon are both absent, the message names btnDelete.
    missingId: {
      id = R.id.adsView;
      // The typed assignment casts the found view, so a child with this id but another class
      // throws ClassCastException rather than a missing-view error.
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.crdADContainer;
      MaterialCardView crdADContainer = ViewBindings.findChildViewById(rootView, id);
      if (crdADContainer == null) {
        break missingId;
      }

      id = R.id.imgPrivacyIcon;
      ShapeableImageView imgPrivacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacyIcon == null) {
        break missingId;
      }

      id = R.id.tvPermissionRequired;
      TextView tvPermissionRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionRequired == null) {
        break missingId;
      }

      id = R.id.tvPermissionRequiredDes;
      TextView tvPermissionRequiredDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionRequiredDes == null) {
        break missingId;
      }

      // The root is cast only here, after all seven children are found. A root that is not a
      // ConstraintLayout fails with ClassCastException at this point, not with the missing-view
      // message.
      return new ConversationDeletionDilaogBoxBinding((ConstraintLayout) rootView, adsView,
          btnCancel, btnDelete, crdADContainer, imgPrivacyIcon, tvPermissionRequired,
          tvPermissionRequiredDes);
    }
    // id holds the value from the lookup that broke out, and getResourceName renders it as a
    // package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

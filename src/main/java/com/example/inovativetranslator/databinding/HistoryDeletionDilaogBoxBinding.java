/*
 * Holds references to the views of the history_deletion_dilaog_box layout under a ConstraintLayout
 * root: cancel and delete buttons, a card, an ad widget, an image and two text views. inflate
 * builds the layout and passes the root to bind, which checks the seven children in a fixed order
 * and throws on the first one missing. The fields never change after construction. The binding
 * only exposes the views and attaches no listeners; behaviour for the buttons has to be wired by
 * the code that holds it.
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

public final class HistoryDeletionDilaogBoxBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, for example as the content view of a dialog.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Only called from bind with views already confirmed non-null; the argument order there must
   * follow this parameter list.
   */
  private HistoryDeletionDilaogBoxBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryDeletionDilaogBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so layout attributes on the root element are not converted
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryDeletionDilaogBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root; inflating with true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.history_deletion_dilaog_box, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryDeletionDilaogBoxBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break keeps id pointing at the view that was not found; when all seven are found, the
    // return ends the method inside the block.
    missingId: {
      id = R.id.adsView;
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

      // crdADContainer and adsView are looked up independently by id; nothing here checks how they
      // are nested in the layout.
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

      // Throws ClassCastException if the root is not a ConstraintLayout, even with every child
      // present.
      return new HistoryDeletionDilaogBoxBinding((ConstraintLayout) rootView, adsView, btnCancel,
          btnDelete, crdADContainer, imgPrivacyIcon, tvPermissionRequired, tvPermissionRequiredDes);
    }
    // If btnDelete is absent, adsView and btnCancel are found first and the message ends in
    // id/btnDelete, from the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

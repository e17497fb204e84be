/*
 * Binds the views of the camera permission bottom sheet layout. inflate turns the layout resource
 * into a view tree, adds it to a parent when asked, and passes the root to bind. bind looks up
 * each required child by id in a fixed order and builds the binding only when all five are found;
 * otherwise it throws, naming the first id it missed. Callers then reach the buttons, icon and
 * texts through final fields and the root through getRoot.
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
import com.google.android.material.imageview.ShapeableImageView;

/** Views of the layout_camera_permission_bottom_sheet layout, each looked up once in bind. */
public final class LayoutCameraPermissionBottomSheetBinding implements ViewBinding {
  /**
   * The inflated root. bind casts the view it is given to ConstraintLayout, so a layout with any
   * other root type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAllow;

  @NonNull
  public final MaterialButton btnDontAllow;

  @NonNull
  public final ShapeableImageView imgPrivacyIcon;

  @NonNull
  public final TextView tvPermissionRequired;

  @NonNull
  public final TextView tvPermissionRequiredDes;

  /**
   * Private, so bind is the only way to create an instance, and bind has already checked every
   * view for null.
   */
  private LayoutCameraPermissionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAllow, @NonNull MaterialButton btnDontAllow,
      @NonNull ShapeableImageView imgPrivacyIcon, @NonNull TextView tvPermissionRequired,
      @NonNull TextView tvPermissionRequiredDes) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnDontAllow = btnDontAllow;
    this.imgPrivacyIcon = imgPrivacyIcon;
    this.tvPermissionRequired = tvPermissionRequired;
    this.tvPermissionRequiredDes = tvPermissionRequiredDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_* attributes get no container to resolve against, and the
   * view is left unattached.
   */
  @NonNull
  public static LayoutCameraPermissionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraPermissionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false but still passes parent, so the root's layout params come
    // from that parent. Attaching happens separately through addView, which means attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_camera_permission_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view that already holds this layout, such as one inflated elsewhere; the
   * lookups search below rootView.
   */
  @NonNull
  public static LayoutCameraPermissionBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id on the view just missed. For
      // example, if btnAllow is found and btnDontAllow is absent, id ends as R.id.btnDontAllow.
      id = R.id.btnAllow;
      MaterialButton btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btnDontAllow;
      MaterialButton btnDontAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnDontAllow == null) {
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

      return new LayoutCameraPermissionBottomSheetBinding((ConstraintLayout) rootView, btnAllow,
          btnDontAllow, imgPrivacyIcon, tvPermissionRequired, tvPermissionRequiredDes);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

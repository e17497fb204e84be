/*
 * Holds typed references to the views of the audio-recording permission bottom sheet layout:
 * adsView, the btnAllow and btnDontAllow buttons, a privacy icon and two text views, plus the root
 * ConstraintLayout. inflate builds the tree and passes it to bind. bind looks up each view in a
 * fixed order and either builds the holder or throws, so every public field is non-null in any
 * instance that exists.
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
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class LayoutRecodeAudioPermissionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IkmWidgetAdView adsView;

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
   * Private, so bind is the only way to create an instance, and bind calls it only after all six
   * views were found.
   */
  private LayoutRecodeAudioPermissionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull IkmWidgetAdView adsView, @NonNull MaterialButton btnAllow,
      @NonNull MaterialButton btnDontAllow, @NonNull ShapeableImageView imgPrivacyIcon,
      @NonNull TextView tvPermissionRequired, @NonNull TextView tvPermissionRequiredDes) {
    this.rootView = rootView;
    this.adsView = adsView;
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

  @NonNull
  public static LayoutRecodeAudioPermissionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false means the root's own layout attributes are not turned into layout
    // params for any container, and the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecodeAudioPermissionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the sheet's own root, then adds it to
    // parent by hand when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_recode_audio_permission_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecodeAudioPermissionBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so when several views are absent the exception names
      // only the first one in this order; for example, adsView is reported before btnAllow.
      id = R.id.adsView;
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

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

      // The root is cast to ConstraintLayout, so a layout whose top element is another type fails
      // here with a ClassCastException.
      return new LayoutRecodeAudioPermissionBottomSheetBinding((ConstraintLayout) rootView, adsView,
          btnAllow, btnDontAllow, imgPrivacyIcon, tvPermissionRequired, tvPermissionRequiredDes);
    }
    // getResourceName turns the numeric ID back into its full resource name, so a missing allow
    // button yields a message ending in id/btnAllow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a placeholder version of the native-ad dialog. Its root is an IkmWidgetAdLayout holding a
 * button container and five plain views for attribution, body, call to action, icon and title.
 * Both inflate methods end in bind. bind checks for the container, takes the root as nativeAdview,
 * then finds the five placeholder views in order. It returns a binding only when all are present
 * and otherwise throws with the missing id's name.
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
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;

public final class PermsiionDialogAdShimerBinding implements ViewBinding {
  @NonNull
  private final IkmWidgetAdLayout rootView;

  @NonNull
  public final ConstraintLayout adbtnConstain;

  @NonNull
  public final IkmWidgetAdLayout nativeAdview;

  /**
   * These five fields are typed only as View, so callers can change their visibility, size or
   * background but get no text or image methods.
   */
  @NonNull
  public final View shimmerAttribution;

  @NonNull
  public final View shimmerBody;

  @NonNull
  public final View shimmerCta;

  @NonNull
  public final View shimmerIcon;

  @NonNull
  public final View shimmerTitle;

  private PermsiionDialogAdShimerBinding(@NonNull IkmWidgetAdLayout rootView,
      @NonNull ConstraintLayout adbtnConstain, @NonNull IkmWidgetAdLayout nativeAdview,
      @NonNull View shimmerAttribution, @NonNull View shimmerBody, @NonNull View shimmerCta,
      @NonNull View shimmerIcon, @NonNull View shimmerTitle) {
    this.rootView = rootView;
    this.adbtnConstain = adbtnConstain;
    this.nativeAdview = nativeAdview;
    this.shimmerAttribution = shimmerAttribution;
    this.shimmerBody = shimmerBody;
    this.shimmerCta = shimmerCta;
    this.shimmerIcon = shimmerIcon;
    this.shimmerTitle = shimmerTitle;
  }

  @Override
  @NonNull
  public IkmWidgetAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermsiionDialogAdShimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermsiionDialogAdShimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the placeholder layout resource. Because attachToRoot is false, the view passed to
    // bind is the IkmWidgetAdLayout itself, never parent.
    View root = inflater.inflate(R.layout.permsiion_dialog_ad_shimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermsiionDialogAdShimerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If adbtn_constain is missing, the cast below is never reached and the error names
    // adbtn_constain.
    missingId: {
      id = R.id.adbtn_constain;
      ConstraintLayout adbtnConstain = ViewBindings.findChildViewById(rootView, id);
      if (adbtnConstain == null) {
        break missingId;
      }

      // Taken from the root by cast between lookups. Its position does not change which missing id
      // is reported, because the cast never yields null.
      IkmWidgetAdLayout nativeAdview = (IkmWidgetAdLayout) rootView;

      id = R.id.shimmer_attribution;
      View shimmerAttribution = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAttribution == null) {
        break missingId;
      }

      id = R.id.shimmer_body;
      View shimmerBody = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBody == null) {
        break missingId;
      }

      id = R.id.shimmer_cta;
      View shimmerCta = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCta == null) {
        break missingId;
      }

      id = R.id.shimmer_icon;
      View shimmerIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerIcon == null) {
        break missingId;
      }

      id = R.id.shimmer_title;
      View shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      // rootView is cast here and again above, and both casts yield the same object. The private
      // root and the public nativeAdview field therefore refer to one view.
      return new PermsiionDialogAdShimerBinding((IkmWidgetAdLayout) rootView, adbtnConstain,
          nativeAdview, shimmerAttribution, shimmerBody, shimmerCta, shimmerIcon, shimmerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_full_screen_add layout to typed fields, so callers reach its views without
 * repeated id lookups. Both inflate overloads build the view tree and hand it to bind, and callers
 * holding an already inflated root can call bind directly. bind looks up each required child in a
 * fixed order and builds the binding only after every lookup succeeds; otherwise it throws, naming
 * the first id it could not find. The fields never change after construction.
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
import com.dortalor.android.sdk.widgets.IkmWALF;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;

public final class FragmentFullScreenAddBinding implements ViewBinding {
  /**
   * getRoot returns this view. It must be an IkmWALF, because bind casts the incoming root view to
   * that type.
   */
  @NonNull
  private final IkmWALF rootView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * bind does not look this view up by id. It assigns the root view itself here, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final IkmWALF customContainer;

  @NonNull
  public final ConstraintLayout customContainerAds;

  @NonNull
  public final IkmWidgetMediaView customMedia;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final ImageView xCustomAppIcon;

  @NonNull
  public final TextView xCustomBody;

  @NonNull
  public final TextView xCustomCallToAction;

  @NonNull
  public final TextView xCustomHeadline;

  /**
   * Private, so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentFullScreenAddBinding(@NonNull IkmWALF rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull IkmWALF customContainer,
      @NonNull ConstraintLayout customContainerAds, @NonNull IkmWidgetMediaView customMedia,
      @NonNull ImageView nextBtn, @NonNull TextView textView18, @NonNull TextView tvAd,
      @NonNull ImageView xCustomAppIcon, @NonNull TextView xCustomBody,
      @NonNull TextView xCustomCallToAction, @NonNull TextView xCustomHeadline) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.customContainer = customContainer;
    this.customContainerAds = customContainerAds;
    this.customMedia = customMedia;
    this.nextBtn = nextBtn;
    this.textView18 = textView18;
    this.tvAd = tvAd;
    this.xCustomAppIcon = xCustomAppIcon;
    this.xCustomBody = xCustomBody;
    this.xCustomCallToAction = xCustomCallToAction;
    this.xCustomHeadline = xCustomHeadline;
  }

  @Override
  @NonNull
  public IkmWALF getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullScreenAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the root, which is then
    // attached by hand below. attachToParent set to true needs a non-null parent, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_full_screen_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenAddBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      // The cast runs here, before the later lookups. A root of another type therefore raises
      // ClassCastException even when later views are also missing.
      IkmWALF customContainer = (IkmWALF) rootView;

      id = R.id.custom_containerAds;
      ConstraintLayout customContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (customContainerAds == null) {
        break missingId;
      }

      id = R.id.custom_media;
      IkmWidgetMediaView customMedia = ViewBindings.findChildViewById(rootView, id);
      if (customMedia == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.x_custom_app_icon;
      ImageView xCustomAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (xCustomAppIcon == null) {
        break missingId;
      }

      id = R.id.x_custom_body;
      TextView xCustomBody = ViewBindings.findChildViewById(rootView, id);
      if (xCustomBody == null) {
        break missingId;
      }

      id = R.id.x_custom_call_to_action;
      TextView xCustomCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (xCustomCallToAction == null) {
        break missingId;
      }

      id = R.id.x_custom_headline;
      TextView xCustomHeadline = ViewBindings.findChildViewById(rootView, id);
      if (xCustomHeadline == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views, so every @NonNull field really holds
      // one.
      return new FragmentFullScreenAddBinding((IkmWALF) rootView, constraintLayout4,
          customContainer, customContainerAds, customMedia, nextBtn, textView18, tvAd,
          xCustomAppIcon, xCustomBody, xCustomCallToAction, xCustomHeadline);
    }
    // Turns the id left by the failed lookup into its resource name. For example, a missing
    // nextBtn gives a name ending in "id/nextBtn".
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once rather than returning a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the ad_shimmer_fifth layout: a button container, an icon, three text views
 * and two plain views, all under an IkmWidgetAdLayout root that is also exposed as nativeAdview.
 * The inflate overloads produce the tree and call bind. bind checks adbtn_constain, casts the
 * root, then checks the six placeholder views in turn, throwing with the name of the first missing
 * ID. Otherwise the private constructor stores every view.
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
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;

public final class AdShimmerFifthBinding implements ViewBinding {
  @NonNull
  private final IkmWidgetAdLayout rootView;

  @NonNull
  public final ConstraintLayout adbtnConstain;

  /**
   * Same object as the root, obtained by casting rather than by an ID lookup.
   */
  @NonNull
  public final IkmWidgetAdLayout nativeAdview;

  @NonNull
  public final TextView placeholderAttribution;

  @NonNull
  public final TextView placeholderBody;

  /**
   * Declared as a plain View, so only View methods are usable without a cast; placeholderMedia is
   * typed the same way.
   */
  @NonNull
  public final View placeholderButton;

  @NonNull
  public final ImageView placeholderIcon;

  @NonNull
  public final View placeholderMedia;

  @NonNull
  public final TextView placeholderTitle;

  private AdShimmerFifthBinding(@NonNull IkmWidgetAdLayout rootView,
      @NonNull ConstraintLayout adbtnConstain, @NonNull IkmWidgetAdLayout nativeAdview,
      @NonNull TextView placeholderAttribution, @NonNull TextView placeholderBody,
      @NonNull View placeholderButton, @NonNull ImageView placeholderIcon,
      @NonNull View placeholderMedia, @NonNull TextView placeholderTitle) {
    this.rootView = rootView;
    this.adbtnConstain = adbtnConstain;
    this.nativeAdview = nativeAdview;
    this.placeholderAttribution = placeholderAttribution;
    this.placeholderBody = placeholderBody;
    this.placeholderButton = placeholderButton;
    this.placeholderIcon = placeholderIcon;
    this.placeholderMedia = placeholderMedia;
    this.placeholderTitle = placeholderTitle;
  }

  @Override
  @NonNull
  public IkmWidgetAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdShimmerFifthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdShimmerFifthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching, if requested, is done next by hand, so bind always sees the
    // layout root.
    View root = inflater.inflate(R.layout.ad_shimmer_fifth, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdShimmerFifthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this labeled block with id naming that view, which skips the
    // return.
    missingId: {
      id = R.id.adbtn_constain;
      ConstraintLayout adbtnConstain = ViewBindings.findChildViewById(rootView, id);
      if (adbtnConstain == null) {
        break missingId;
      }

      // The cast sits after only the first lookup. A root of another class that still contains
      // adbtn_constain fails here with ClassCastException before any placeholder is searched,
      // while a missing adbtn_constain is reported first as a NullPointerException.
      IkmWidgetAdLayout nativeAdview = (IkmWidgetAdLayout) rootView;

      id = R.id.placeholderAttribution;
      TextView placeholderAttribution = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAttribution == null) {
        break missingId;
      }

      id = R.id.placeholderBody;
      TextView placeholderBody = ViewBindings.findChildViewById(rootView, id);
      if (placeholderBody == null) {
        break missingId;
      }

      id = R.id.placeholderButton;
      View placeholderButton = ViewBindings.findChildViewById(rootView, id);
      if (placeholderButton == null) {
        break missingId;
      }

      id = R.id.placeholderIcon;
      ImageView placeholderIcon = ViewBindings.findChildViewById(rootView, id);
      if (placeholderIcon == null) {
        break missingId;
      }

      id = R.id.placeholderMedia;
      View placeholderMedia = ViewBindings.findChildViewById(rootView, id);
      if (placeholderMedia == null) {
        break missingId;
      }

      id = R.id.placeholderTitle;
      TextView placeholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and nativeAdview hold the
      // same reference.
      return new AdShimmerFifthBinding((IkmWidgetAdLayout) rootView, adbtnConstain, nativeAdview,
          placeholderAttribution, placeholderBody, placeholderButton, placeholderIcon,
          placeholderMedia, placeholderTitle);
    }
    // For example, with placeholderIcon absent, the lookups before it pass and the message ends in
    // id/placeholderIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the ad_shimmer_fifth_top layout, whose IkmWidgetAdLayout root holds a button container and
 * six placeholder views, and keeps the root under two names, rootView and nativeAdview. inflate
 * builds the tree from this layout's own resource and defers to bind. bind resolves
 * adbtn_constain, casts the root, then resolves the six placeholders. It stops at the first
 * missing one with a NullPointerException naming it.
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

public final class AdShimmerFifthTopBinding implements ViewBinding {
  @NonNull
  private final IkmWidgetAdLayout rootView;

  @NonNull
  public final ConstraintLayout adbtnConstain;

  /**
   * Alias of the root view. bind casts it rather than looking it up, so it can never be missing,
   * only of the wrong class.
   */
  @NonNull
  public final IkmWidgetAdLayout nativeAdview;

  @NonNull
  public final TextView placeholderAttribution;

  @NonNull
  public final TextView placeholderBody;

  @NonNull
  public final View placeholderButton;

  /**
   * placeholderIcon is the only ImageView; the button and media placeholders are plain Views.
   */
  @NonNull
  public final ImageView placeholderIcon;

  @NonNull
  public final View placeholderMedia;

  @NonNull
  public final TextView placeholderTitle;

  /**
   * Private, so instances only come from bind, which has first checked every view for null.
   */
  private AdShimmerFifthTopBinding(@NonNull IkmWidgetAdLayout rootView,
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
  public static AdShimmerFifthTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes are ignored and the caller must
    // supply layout params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdShimmerFifthTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attachToRoot false keeps the returned view as the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.ad_shimmer_fifth_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdShimmerFifthTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and breaks out, the throw
    // below reports exactly that ID.
    missingId: {
      id = R.id.adbtn_constain;
      ConstraintLayout adbtnConstain = ViewBindings.findChildViewById(rootView, id);
      if (adbtnConstain == null) {
        break missingId;
      }

      // A root of another class fails here with ClassCastException, but only after adbtn_constain
      // has been found; the placeholders have not been searched yet.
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

      // Casting rootView again yields the same reference already held in nativeAdview.
      return new AdShimmerFifthTopBinding((IkmWidgetAdLayout) rootView, adbtnConstain, nativeAdview,
          placeholderAttribution, placeholderBody, placeholderButton, placeholderIcon,
          placeholderMedia, placeholderTitle);
    }
    // For example, a layout lacking placeholderTitle passes every earlier lookup and throws with a
    // name ending in id/placeholderTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

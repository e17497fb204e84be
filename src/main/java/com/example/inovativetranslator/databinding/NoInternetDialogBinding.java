/*
 * Gives typed access to the no_internet_dialog layout: a cancel image, a second image, the
 * mobileData and wifiBtn buttons, three text views, and the root ConstraintLayout. inflate creates
 * the tree and always calls bind. bind fetches seven views by ID and either builds the holder or
 * throws, naming the first missing ID.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;

public final class NoInternetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final Button mobileData;

  /**
   * textView14 through textView16 share the TextView type and sit next to each other in the
   * constructor. Swapping two of them in bind's call would still compile and would expose the
   * wrong text views.
   */
  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final Button wifiBtn;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private NoInternetDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull ImageView imageView5, @NonNull Button mobileData, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull Button wifiBtn) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.imageView5 = imageView5;
    this.mobileData = mobileData;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.wifiBtn = wifiBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_width and layout_height are not applied as layout
    // params, and the caller must add getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_internet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The order is cancel, imageView5, mobileData, textView14 to textView16, then wifiBtn. If
      // mobileData and wifiBtn were both missing, the exception would name only mobileData.
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.mobileData;
      Button mobileData = ViewBindings.findChildViewById(rootView, id);
      if (mobileData == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.wifiBtn;
      Button wifiBtn = ViewBindings.findChildViewById(rootView, id);
      if (wifiBtn == null) {
        break missingId;
      }

      // The root cast succeeds only when the dialog layout's top element is a ConstraintLayout.
      return new NoInternetDialogBinding((ConstraintLayout) rootView, cancel, imageView5, mobileData,
          textView14, textView15, textView16, wifiBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

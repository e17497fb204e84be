/*
 * Binds the ad_native_view_third layout, an IkmWidgetAdLayout root with six required children,
 * among them a Guideline. The inflate overloads create the tree and pass its root to bind. bind
 * resolves custom_body, custom_call_to_action, custom_headline, custom_media, guideline and
 * textView9 in that order and throws on the first one that is absent.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.google.android.material.button.MaterialButton;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;

public final class AdNativeViewThirdBinding implements ViewBinding {
  @NonNull
  private final IkmWidgetAdLayout rootView;

  @NonNull
  public final TextView customBody;

  @NonNull
  public final MaterialButton customCallToAction;

  @NonNull
  public final TextView customHeadline;

  @NonNull
  public final IkmWidgetMediaView customMedia;

  /**
   * Guideline subclasses View, so bind finds it the same way as the widgets.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textView9;

  private AdNativeViewThirdBinding(@NonNull IkmWidgetAdLayout rootView, @NonNull TextView customBody,
      @NonNull MaterialButton customCallToAction, @NonNull TextView customHeadline,
      @NonNull IkmWidgetMediaView customMedia, @NonNull Guideline guideline,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.customBody = customBody;
    this.customCallToAction = customCallToAction;
    this.customHeadline = customHeadline;
    this.customMedia = customMedia;
    this.guideline = guideline;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public IkmWidgetAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdNativeViewThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater drops the root's layout_* attributes, so whoever adds the
    // returned root must give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeViewThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attaching happens below, so bind always
    // receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.ad_native_view_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNativeViewThirdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still holding that ID. A view found under the ID but of
    // another class instead fails with ClassCastException at its assignment.
    missingId: {
      id = R.id.custom_body;
      TextView customBody = ViewBindings.findChildViewById(rootView, id);
      if (customBody == null) {
        break missingId;
      }

      id = R.id.custom_call_to_action;
      MaterialButton customCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (customCallToAction == null) {
        break missingId;
      }

      id = R.id.custom_headline;
      TextView customHeadline = ViewBindings.findChildViewById(rootView, id);
      if (customHeadline == null) {
        break missingId;
      }

      id = R.id.custom_media;
      IkmWidgetMediaView customMedia = ViewBindings.findChildViewById(rootView, id);
      if (customMedia == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // No field aliases the root here, so it is reachable only through getRoot. The cast fails
      // with ClassCastException for a root of another class, and it runs only after all six
      // lookups pass.
      return new AdNativeViewThirdBinding((IkmWidgetAdLayout) rootView, customBody,
          customCallToAction, customHeadline, customMedia, guideline, textView9);
    }
    // If only guideline were missing, id would equal R.id.guideline and the message would end in
    // id/guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

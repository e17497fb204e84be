/*
 * Maps the custum_notification layout, rooted at a RelativeLayout, onto typed fields for three
 * image views, three text views and a LinearLayout. Both inflate overloads end in bind, which
 * resolves the seven children in declaration order and throws on the first absent one. The
 * returned object holds only final references, so the view lookups are paid once per bind call.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;

public final class CustumNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the layout element under this id must be a TextView or subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView bg;

  @NonNull
  public final ImageView cameraBtn;

  @NonNull
  public final ImageView conversationButton;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  /**
   * Declared as a LinearLayout, not a button, so bind requires that class under this id even
   * though the name suggests a button.
   */
  @NonNull
  public final LinearLayout translaterBtn;

  private CustumNotificationBinding(@NonNull RelativeLayout rootView, @NonNull TextView bg,
      @NonNull ImageView cameraBtn, @NonNull ImageView conversationButton,
      @NonNull ImageView imageView4, @NonNull TextView textView11, @NonNull TextView textView13,
      @NonNull LinearLayout translaterBtn) {
    this.rootView = rootView;
    this.bg = bg;
    this.cameraBtn = cameraBtn;
    this.conversationButton = conversationButton;
    this.imageView4 = imageView4;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.translaterBtn = translaterBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustumNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustumNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent below only when requested, so
    // parent still supplies layout params. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.custum_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustumNotificationBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id set.
    int id;
    // Checking order decides which id is reported. For example, if cameraBtn and translaterBtn are
    // both missing, the message names cameraBtn and translaterBtn is never searched.
    missingId: {
      id = R.id.bg;
      TextView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cameraBtn;
      ImageView cameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.conversationButton;
      ImageView conversationButton = ViewBindings.findChildViewById(rootView, id);
      if (conversationButton == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.translaterBtn;
      // The generic result is cast to LinearLayout on assignment, so a different class under this
      // id throws ClassCastException rather than the missing-view error.
      LinearLayout translaterBtn = ViewBindings.findChildViewById(rootView, id);
      if (translaterBtn == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root happens only after all seven lookups succeed, so a
      // wrong root class surfaces as ClassCastException here.
      return new CustumNotificationBinding((RelativeLayout) rootView, bg, cameraBtn,
          conversationButton, imageView4, textView11, textView13, translaterBtn);
    }
    // id is the value of the lookup that broke out; getResourceName renders it as
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

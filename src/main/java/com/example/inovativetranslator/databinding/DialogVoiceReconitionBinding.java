/*
 * Inflates the voice recognition dialog layout and keeps direct references to five required child
 * views under a ConstraintLayout root: a Lottie animation view and four text views. Both inflate
 * overloads lead to bind. bind looks up each view by id and builds the holder only when every view
 * is found. Otherwise it throws with the resource name of the first id it could not find. getRoot
 * returns the layout root for whatever view or dialog hosts it.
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

import com.airbnb.lottie.LottieAnimationView;
import com.example.inovativetranslator.R;

public final class DialogVoiceReconitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView google;

  @NonNull
  public final TextView language;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView recognitionText;

  @NonNull
  public final TextView tryAgain;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after all five
   * lookups succeed; every field is therefore non-null for the holder's lifetime.
   */
  private DialogVoiceReconitionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView google,
      @NonNull TextView language, @NonNull LottieAnimationView lottie,
      @NonNull TextView recognitionText, @NonNull TextView tryAgain) {
    this.rootView = rootView;
    this.google = google;
    this.language = language;
    this.lottie = lottie;
    this.recognitionText = recognitionText;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceReconitionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no LayoutParams from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceReconitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true makes inflate return the layout's own root
    // rather than the parent, while a non-null parent still supplies matching LayoutParams;
    // attaching is then done by addView.
    View root = inflater.inflate(R.layout.dialog_voice_reconition, parent, false);
    // attachToParent true needs a non-null parent, since a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceReconitionBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first missing
    // view; checks run google, language, lottie, recognitionText, tryAgain, so with both language
    // and tryAgain absent the message names language.
    missingId: {
      id = R.id.google;
      TextView google = ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.lottie;
      // The result type is inferred from the variable, so a view with this id of another class
      // fails with ClassCastException here.
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.recognitionText;
      TextView recognitionText = ViewBindings.findChildViewById(rootView, id);
      if (recognitionText == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new DialogVoiceReconitionBinding((ConstraintLayout) rootView, google, language, lottie,
          recognitionText, tryAgain);
    }
    // getResourceName yields the full package:id/entry form, so the message ends in something like
    // id/tryAgain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

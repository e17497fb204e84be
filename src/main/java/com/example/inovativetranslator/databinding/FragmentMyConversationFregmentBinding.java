/*
 * Binds the fragment_my_conversation_fregment layout, whose root is a ConstraintLayout, to sixteen
 * typed child views. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * every required id in field order and constructs the binding only when all are found. Otherwise
 * it throws, naming the first missing id. Callers read the public fields directly, and the fields
 * never change after construction.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class FragmentMyConversationFregmentBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the incoming root to ConstraintLayout only after all
   * sixteen lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * adsView and adsViewBanner share a type but come from different ids, so swapping the ids in
   * bind would bind each field to the other widget without any error.
   */
  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final IkmWidgetAdView adsViewBanner;

  @NonNull
  public final ImageView chatMike1;

  @NonNull
  public final ImageView chatMike2;

  @NonNull
  public final RecyclerView conversationRecycler;

  @NonNull
  public final CardView crdADContainer;

  @NonNull
  public final TextView inputLaguage;

  @NonNull
  public final ShapeableImageView itemsDelete;

  @NonNull
  public final ConstraintLayout noConveersation;

  @NonNull
  public final MaterialTextView noConveersationHeading;

  @NonNull
  public final ImageView noConveersationImg;

  @NonNull
  public final TextView outputLanguage;

  @NonNull
  public final TextView selectAllBtn;

  @NonNull
  public final ImageView swipe;

  @NonNull
  public final ShapeableImageView talkingTranslator;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so every instance comes from bind with all sixteen views already checked non-null.
   */
  private FragmentMyConversationFregmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IkmWidgetAdView adsView, @NonNull IkmWidgetAdView adsViewBanner,
      @NonNull ImageView chatMike1, @NonNull ImageView chatMike2,
      @NonNull RecyclerView conversationRecycler, @NonNull CardView crdADContainer,
      @NonNull TextView inputLaguage, @NonNull ShapeableImageView itemsDelete,
      @NonNull ConstraintLayout noConveersation, @NonNull MaterialTextView noConveersationHeading,
      @NonNull ImageView noConveersationImg, @NonNull TextView outputLanguage,
      @NonNull TextView selectAllBtn, @NonNull ImageView swipe,
      @NonNull ShapeableImageView talkingTranslator, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.adsViewBanner = adsViewBanner;
    this.chatMike1 = chatMike1;
    this.chatMike2 = chatMike2;
    this.conversationRecycler = conversationRecycler;
    this.crdADContainer = crdADContainer;
    this.inputLaguage = inputLaguage;
    this.itemsDelete = itemsDelete;
    this.noConveersation = noConveersation;
    this.noConveersationHeading = noConveersationHeading;
    this.noConveersationImg = noConveersationImg;
    this.outputLanguage = outputLanguage;
    this.selectAllBtn = selectAllBtn;
    this.swipe = swipe;
    this.talkingTranslator = talkingTranslator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyConversationFregmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyConversationFregmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params, and the root is attached by hand
    // below. attachToParent set to true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_my_conversation_fregment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyConversationFregmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // There are sixteen checks in a fixed order. If only toolbar is missing, all fifteen earlier
    // lookups run first, and then the message names toolbar.
    missingId: {
      id = R.id.adsView;
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.adsViewBanner;
      IkmWidgetAdView adsViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsViewBanner == null) {
        break missingId;
      }

      // The snake_case resource id chat_mike_1 feeds the camelCase field chatMike1. A layout edit
      // must keep the id spelled as here, or bind throws.
      id = R.id.chat_mike_1;
      ImageView chatMike1 = ViewBindings.findChildViewById(rootView, id);
      if (chatMike1 == null) {
        break missingId;
      }

      id = R.id.chat_mike_2;
      ImageView chatMike2 = ViewBindings.findChildViewById(rootView, id);
      if (chatMike2 == null) {
        break missingId;
      }

      id = R.id.conversationRecycler;
      RecyclerView conversationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (conversationRecycler == null) {
        break missingId;
      }

      id = R.id.crdADContainer;
      CardView crdADContainer = ViewBindings.findChildViewById(rootView, id);
      if (crdADContainer == null) {
        break missingId;
      }

      id = R.id.inputLaguage;
      TextView inputLaguage = ViewBindings.findChildViewById(rootView, id);
      if (inputLaguage == null) {
        break missingId;
      }

      id = R.id.itemsDelete;
      ShapeableImageView itemsDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemsDelete == null) {
        break missingId;
      }

      // This is a ConstraintLayout like the root, but it is found by its own id, so it is a
      // separate view from the one getRoot returns.
      id = R.id.noConveersation;
      ConstraintLayout noConveersation = ViewBindings.findChildViewById(rootView, id);
      if (noConveersation == null) {
        break missingId;
      }

      id = R.id.noConveersationHeading;
      MaterialTextView noConveersationHeading = ViewBindings.findChildViewById(rootView, id);
      if (noConveersationHeading == null) {
        break missingId;
      }

      id = R.id.noConveersationImg;
      ImageView noConveersationImg = ViewBindings.findChildViewById(rootView, id);
      if (noConveersationImg == null) {
        break missingId;
      }

      id = R.id.outputLanguage;
      TextView outputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (outputLanguage == null) {
        break missingId;
      }

      id = R.id.selectAllBtn;
      TextView selectAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBtn == null) {
        break missingId;
      }

      id = R.id.swipe;
      ImageView swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.talkingTranslator;
      ShapeableImageView talkingTranslator = ViewBindings.findChildViewById(rootView, id);
      if (talkingTranslator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentMyConversationFregmentBinding((ConstraintLayout) rootView, adsView,
          adsViewBanner, chatMike1, chatMike2, conversationRecycler, crdADContainer, inputLaguage,
          itemsDelete, noConveersation, noConveersationHeading, noConveersationImg, outputLanguage,
          selectAllBtn, swipe, talkingTranslator, toolbar);
    }
    // Turns the id left by the failed lookup into a resource name, for example one ending in
    // "id/swipe".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a binding whose fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

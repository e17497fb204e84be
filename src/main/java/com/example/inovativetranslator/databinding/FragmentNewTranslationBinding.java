/*
 * Binds the fragment_new_translation layout, a translation screen with an input field, a
 * translated-text area and icons for camera, microphone, history, copy, speak, share and
 * favourite, into one object of typed view references. Control always runs inflate into bind into
 * the private constructor; bind looks up twenty-six required views by id and aborts with a
 * NullPointerException naming the first id it cannot find. As a result, a binding instance exists
 * only when the whole layout matched, and its fields never change afterwards. getRoot hands back
 * the ConstraintLayout that holds all of them.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

/**
 * Implements ViewBinding so generic code can ask for the root view, while screen code reads the
 * public final fields directly.
 */
public final class FragmentNewTranslationBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; its declared type holds because bind casts the root to
   * ConstraintLayout before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields CameraBtn, HistoryBtn and MicBtn start with a capital letter because the layout ids do;
   * bind keeps the id spelling exactly for these.
   */
  @NonNull
  public final ShapeableImageView CameraBtn;

  @NonNull
  public final ShapeableImageView HistoryBtn;

  @NonNull
  public final ShapeableImageView MicBtn;

  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final MaterialTextView btnClear;

  @NonNull
  public final MaterialButton btnNewTranslation;

  @NonNull
  public final MaterialButton btnTranslation;

  /**
   * A ConstraintLayout Barrier is a View subclass, so it is found and null-checked like any
   * visible widget even though it only positions other views.
   */
  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final MaterialCardView cardView4;

  @NonNull
  public final ShapeableImageView copyInput;

  @NonNull
  public final ImageView copyOutPut;

  @NonNull
  public final ImageView dicstionary;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ShapeableImageView favouriteBtn;

  @NonNull
  public final MaterialButton pastButton;

  @NonNull
  public final ImageView shareOutputIcon;

  @NonNull
  public final ShapeableImageView speakIconInput;

  @NonNull
  public final ImageView speakOutPut;

  @NonNull
  public final ShapeableImageView swipeBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton translateFromTV;

  @NonNull
  public final MaterialButton translateToTV;

  /**
   * Typed as plain TextView despite its name, so only TextView methods are available on it without
   * a cast.
   */
  @NonNull
  public final TextView translatedEditText;

  @NonNull
  public final ConstraintLayout translatedLayout;

  /**
   * Unlike translatedEditText, this is a TextInputEditText, so it is the field that accepts typed
   * input.
   */
  @NonNull
  public final TextInputEditText translatorInputView;

  @NonNull
  public final ImageView zoomicon;

  /**
   * Private so the only way to build an instance is through bind, which guarantees non-null
   * arguments; no check is repeated here.
   */
  private FragmentNewTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView CameraBtn, @NonNull ShapeableImageView HistoryBtn,
      @NonNull ShapeableImageView MicBtn, @NonNull IkmWidgetAdView adsView,
      @NonNull MaterialTextView btnClear, @NonNull MaterialButton btnNewTranslation,
      @NonNull MaterialButton btnTranslation, @NonNull Barrier buttonBarrier,
      @NonNull MaterialCardView cardView4, @NonNull ShapeableImageView copyInput,
      @NonNull ImageView copyOutPut, @NonNull ImageView dicstionary,
      @NonNull MaterialDivider divider, @NonNull ShapeableImageView favouriteBtn,
      @NonNull MaterialButton pastButton, @NonNull ImageView shareOutputIcon,
      @NonNull ShapeableImageView speakIconInput, @NonNull ImageView speakOutPut,
      @NonNull ShapeableImageView swipeBtn, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialButton translateFromTV, @NonNull MaterialButton translateToTV,
      @NonNull TextView translatedEditText, @NonNull ConstraintLayout translatedLayout,
      @NonNull TextInputEditText translatorInputView, @NonNull ImageView zoomicon) {
    this.rootView = rootView;
    this.CameraBtn = CameraBtn;
    this.HistoryBtn = HistoryBtn;
    this.MicBtn = MicBtn;
    this.adsView = adsView;
    this.btnClear = btnClear;
    this.btnNewTranslation = btnNewTranslation;
    this.btnTranslation = btnTranslation;
    this.buttonBarrier = buttonBarrier;
    this.cardView4 = cardView4;
    this.copyInput = copyInput;
    this.copyOutPut = copyOutPut;
    this.dicstionary = dicstionary;
    this.divider = divider;
    this.favouriteBtn = favouriteBtn;
    this.pastButton = pastButton;
    this.shareOutputIcon = shareOutputIcon;
    this.speakIconInput = speakIconInput;
    this.speakOutPut = speakOutPut;
    this.swipeBtn = swipeBtn;
    this.toolbar = toolbar;
    this.translateFromTV = translateFromTV;
    this.translateToTV = translateToTV;
    this.translatedEditText = translatedEditText;
    this.translatedLayout = translatedLayout;
    this.translatorInputView = translatorInputView;
    this.zoomicon = zoomicon;
  }

  /**
   * Returns the same object passed to bind, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so LayoutParams declared on the root element are ignored until the view
   * is added to a container that sets its own.
   */
  @NonNull
  public static FragmentNewTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater derive LayoutParams for the root, while attach stays
    // false so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_new_translation, parent, false);
    // Attachment is done manually after inflating; a true flag with a null parent fails here with
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and unattached paths share one bind, so validation is identical either
    // way.
    return bind(root);
  }

  /**
   * Works on any view holding this layout, not only one from inflate; if rootView is not a
   * ConstraintLayout, the final cast throws ClassCastException even after every child was found.
   */
  @NonNull
  public static FragmentNewTranslationBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so it still holds the last attempted id when a break jumps
    // past the return.
    int id;
    // Lookups run in alphabetical order with capitals first, and the id is assigned before each
    // lookup, so the message always names the first failing view: with both divider and zoomicon
    // missing, divider is reported.
    missingId: {
      id = R.id.CameraBtn;
      // findChildViewById's result is cast to the declared type on assignment, so an id bound to a
      // different view class throws ClassCastException here rather than breaking out with a
      // missing-id error.
      ShapeableImageView CameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (CameraBtn == null) {
        break missingId;
      }

      id = R.id.HistoryBtn;
      ShapeableImageView HistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (HistoryBtn == null) {
        break missingId;
      }

      id = R.id.MicBtn;
      ShapeableImageView MicBtn = ViewBindings.findChildViewById(rootView, id);
      if (MicBtn == null) {
        break missingId;
      }

      id = R.id.adsView;
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnClear;
      MaterialTextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnNewTranslation;
      MaterialButton btnNewTranslation = ViewBindings.findChildViewById(rootView, id);
      if (btnNewTranslation == null) {
        break missingId;
      }

      id = R.id.btnTranslation;
      MaterialButton btnTranslation = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslation == null) {
        break missingId;
      }

      id = R.id.buttonBarrier;
      Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarrier == null) {
        break missingId;
      }

      // This cardView4 is a MaterialCardView, while the home screen binding declares a field of
      // the same name as CardView.
      id = R.id.cardView4;
      MaterialCardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.copyInput;
      ShapeableImageView copyInput = ViewBindings.findChildViewById(rootView, id);
      if (copyInput == null) {
        break missingId;
      }

      id = R.id.copyOutPut;
      ImageView copyOutPut = ViewBindings.findChildViewById(rootView, id);
      if (copyOutPut == null) {
        break missingId;
      }

      // The field and the R.id constant share the layout's spelling dicstionary, so renaming one
      // without the layout breaks compilation.
      id = R.id.dicstionary;
      ImageView dicstionary = ViewBindings.findChildViewById(rootView, id);
      if (dicstionary == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.favouriteBtn;
      ShapeableImageView favouriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (favouriteBtn == null) {
        break missingId;
      }

      id = R.id.pastButton;
      MaterialButton pastButton = ViewBindings.findChildViewById(rootView, id);
      if (pastButton == null) {
        break missingId;
      }

      id = R.id.shareOutputIcon;
      ImageView shareOutputIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareOutputIcon == null) {
        break missingId;
      }

      id = R.id.speakIconInput;
      ShapeableImageView speakIconInput = ViewBindings.findChildViewById(rootView, id);
      if (speakIconInput == null) {
        break missingId;
      }

      id = R.id.speakOutPut;
      ImageView speakOutPut = ViewBindings.findChildViewById(rootView, id);
      if (speakOutPut == null) {
        break missingId;
      }

      id = R.id.swipeBtn;
      ShapeableImageView swipeBtn = ViewBindings.findChildViewById(rootView, id);
      if (swipeBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.translateFromTV;
      MaterialButton translateFromTV = ViewBindings.findChildViewById(rootView, id);
      if (translateFromTV == null) {
        break missingId;
      }

      id = R.id.translateToTV;
      MaterialButton translateToTV = ViewBindings.findChildViewById(rootView, id);
      if (translateToTV == null) {
        break missingId;
      }

      id = R.id.translatedEditText;
      TextView translatedEditText = ViewBindings.findChildViewById(rootView, id);
      if (translatedEditText == null) {
        break missingId;
      }

      id = R.id.translatedLayout;
      ConstraintLayout translatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (translatedLayout == null) {
        break missingId;
      }

      id = R.id.translatorInputView;
      TextInputEditText translatorInputView = ViewBindings.findChildViewById(rootView, id);
      if (translatorInputView == null) {
        break missingId;
      }

      id = R.id.zoomicon;
      ImageView zoomicon = ViewBindings.findChildViewById(rootView, id);
      if (zoomicon == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed; argument order must match the
      // constructor exactly, because many adjacent parameters share a type, such as the ImageView
      // and MaterialButton runs, so a swap would compile silently.
      return new FragmentNewTranslationBinding((ConstraintLayout) rootView, CameraBtn, HistoryBtn,
          MicBtn, adsView, btnClear, btnNewTranslation, btnTranslation, buttonBarrier, cardView4,
          copyInput, copyOutPut, dicstionary, divider, favouriteBtn, pastButton, shareOutputIcon,
          speakIconInput, speakOutPut, swipeBtn, toolbar, translateFromTV, translateToTV,
          translatedEditText, translatedLayout, translatorInputView, zoomicon);
    }
    // Converts the integer id into its package:type/entry resource name, for example one ending in
    // id/zoomicon, for a readable failure message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception instead of a null return keeps the @NonNull promise on bind, so callers never
    // need to null-check the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

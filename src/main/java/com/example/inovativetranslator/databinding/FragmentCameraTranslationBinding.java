/*
 * Inflates the camera translation screen layout and binds its twenty-five required child views
 * under a ConstraintLayout root. The children include a crop image view and its container, source
 * and target text views, two progress bars, a toolbar, an ad widget and several image and button
 * controls. inflate builds the tree and hands its root to bind. bind resolves every id in one
 * fixed order and either returns a holder with all fields non-null or throws NullPointerException
 * naming the first id not found. Some field names differ from their resource ids, such as clearBtn
 * for clear_btn, so error messages use the resource spelling.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class FragmentCameraTranslationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView HistoryBtn;

  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ConstraintLayout cropViewParent;

  @NonNull
  public final TextView language1;

  @NonNull
  public final TextView language2;

  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView shareOutputIcon;

  @NonNull
  public final ImageView speakIcon;

  @NonNull
  public final ImageView swipeBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button translateBtn;

  @NonNull
  public final EditText translateFromET;

  @NonNull
  public final TextView translateFromTV;

  @NonNull
  public final Button translateImageBtn;

  @NonNull
  public final TextView translateToTV;

  @NonNull
  public final TextView translatedEditText;

  @NonNull
  public final RelativeLayout translatedRL;

  @NonNull
  public final CardView view2;

  /**
   * Twenty-six parameters with many repeated types (seven ImageViews, three ConstraintLayouts
   * including the root, five TextViews, two each of Button, ProgressBar and RelativeLayout); the
   * call in bind must keep this exact order, since a swap of same-typed arguments compiles but
   * binds the wrong view.
   */
  private FragmentCameraTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView HistoryBtn, @NonNull IkmWidgetAdView adsView, @NonNull ImageView clearBtn,
      @NonNull ImageView copyIcon, @NonNull CropImageView cropImageView,
      @NonNull ConstraintLayout cropViewParent, @NonNull TextView language1,
      @NonNull TextView language2, @NonNull ConstraintLayout linearLayout4,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar1,
      @NonNull RelativeLayout relativeLayout, @NonNull ScrollView scrollView,
      @NonNull ImageView shareOutputIcon, @NonNull ImageView speakIcon,
      @NonNull ImageView swipeBtn, @NonNull Toolbar toolbar, @NonNull Button translateBtn,
      @NonNull EditText translateFromET, @NonNull TextView translateFromTV,
      @NonNull Button translateImageBtn, @NonNull TextView translateToTV,
      @NonNull TextView translatedEditText, @NonNull RelativeLayout translatedRL,
      @NonNull CardView view2) {
    this.rootView = rootView;
    this.HistoryBtn = HistoryBtn;
    this.adsView = adsView;
    this.clearBtn = clearBtn;
    this.copyIcon = copyIcon;
    this.cropImageView = cropImageView;
    this.cropViewParent = cropViewParent;
    this.language1 = language1;
    this.language2 = language2;
    this.linearLayout4 = linearLayout4;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.relativeLayout = relativeLayout;
    this.scrollView = scrollView;
    this.shareOutputIcon = shareOutputIcon;
    this.speakIcon = speakIcon;
    this.swipeBtn = swipeBtn;
    this.toolbar = toolbar;
    this.translateBtn = translateBtn;
    this.translateFromET = translateFromET;
    this.translateFromTV = translateFromTV;
    this.translateImageBtn = translateImageBtn;
    this.translateToTV = translateToTV;
    this.translatedEditText = translatedEditText;
    this.translatedRL = translatedRL;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container-supplied LayoutParams until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root, which bind needs; a non-null
    // parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_camera_translation, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // All twenty-five lookups happen on each call, so binding a tree missing any child throws even
    // after it was attached above.
    return bind(root);
  }

  @NonNull
  public static FragmentCameraTranslationBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Every lookup first assigns id, so breaking out carries the failing id to the message;
    // lookups run in field order, HistoryBtn first and view2 last.
    missingId: {
      id = R.id.HistoryBtn;
      ImageView HistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (HistoryBtn == null) {
        break missingId;
      }

      id = R.id.adsView;
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      // The resource id here is clear_btn, while the field is clearBtn, so the missing-view
      // message would read id/clear_btn.
      id = R.id.clear_btn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.copy_icon;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      // CropImageView must be the exact class or a subclass under this id; any other class throws
      // ClassCastException instead of breaking out.
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.cropViewParent;
      ConstraintLayout cropViewParent = ViewBindings.findChildViewById(rootView, id);
      if (cropViewParent == null) {
        break missingId;
      }

      id = R.id.language1;
      TextView language1 = ViewBindings.findChildViewById(rootView, id);
      if (language1 == null) {
        break missingId;
      }

      id = R.id.language2;
      TextView language2 = ViewBindings.findChildViewById(rootView, id);
      if (language2 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      ConstraintLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareOutputIcon;
      ImageView shareOutputIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareOutputIcon == null) {
        break missingId;
      }

      id = R.id.speak_icon;
      ImageView speakIcon = ViewBindings.findChildViewById(rootView, id);
      if (speakIcon == null) {
        break missingId;
      }

      id = R.id.swipeBtn;
      ImageView swipeBtn = ViewBindings.findChildViewById(rootView, id);
      if (swipeBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Inferred as the AppCompat Toolbar from the variable type, so the cast happens inside this
      // lookup.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.translateBtn;
      Button translateBtn = ViewBindings.findChildViewById(rootView, id);
      if (translateBtn == null) {
        break missingId;
      }

      id = R.id.translateFromET;
      EditText translateFromET = ViewBindings.findChildViewById(rootView, id);
      if (translateFromET == null) {
        break missingId;
      }

      id = R.id.translateFromTV;
      TextView translateFromTV = ViewBindings.findChildViewById(rootView, id);
      if (translateFromTV == null) {
        break missingId;
      }

      id = R.id.translateImageBtn;
      Button translateImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (translateImageBtn == null) {
        break missingId;
      }

      id = R.id.translateToTV;
      TextView translateToTV = ViewBindings.findChildViewById(rootView, id);
      if (translateToTV == null) {
        break missingId;
      }

      id = R.id.translatedEditText;
      // Assigned to a TextView variable, so an EditText in the layout still binds, since EditText
      // extends TextView.
      TextView translatedEditText = ViewBindings.findChildViewById(rootView, id);
      if (translatedEditText == null) {
        break missingId;
      }

      id = R.id.translatedRL;
      RelativeLayout translatedRL = ViewBindings.findChildViewById(rootView, id);
      if (translatedRL == null) {
        break missingId;
      }

      id = R.id.view2;
      CardView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Only reached when every lookup returned non-null; the cast requires the layout's top
      // element to be a ConstraintLayout.
      return new FragmentCameraTranslationBinding((ConstraintLayout) rootView, HistoryBtn, adsView,
          clearBtn, copyIcon, cropImageView, cropViewParent, language1, language2, linearLayout4,
          progressBar, progressBar1, relativeLayout, scrollView, shareOutputIcon, speakIcon,
          swipeBtn, toolbar, translateBtn, translateFromET, translateFromTV, translateImageBtn,
          translateToTV, translatedEditText, translatedRL, view2);
    }
    // Converts the failing numeric id into its package:id/name form, for example one ending in
    // id/speak_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

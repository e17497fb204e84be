/*
 * Gives typed, non-null access to the views of the fragment_my_translate layout: thirty-four child
 * views plus the root. The inflate methods create the view tree and hand it to bind. bind resolves
 * each child by id in the order the fields are declared and stops at the first id with no match.
 * Otherwise it passes all thirty-four views to the private constructor by position. Because of
 * this all-or-nothing check, code holding an instance can use any field without null tests, and
 * the root must be a ConstraintLayout.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class FragmentMyTranslateBinding implements ViewBinding {
  /**
   * Not one of the looked-up children: it is the view handed to bind, cast to ConstraintLayout,
   * and getRoot returns it as is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView HistoryBtn;

  @NonNull
  public final RelativeLayout ZoomRelativeLayout;

  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final ImageView backBtn;

  /**
   * A MaterialCardView, while cardView4 is a plain androidx CardView. MaterialCardView extends
   * CardView, so only this field exposes the Material card methods.
   */
  @NonNull
  public final MaterialCardView cardView2;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final ImageView copy1;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final ImageView dicstionary;

  /**
   * Declared as plain View, so any view class under the divider id passes the lookup's cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView favariteIcon;

  @NonNull
  public final TextView language1;

  @NonNull
  public final TextView language2;

  @NonNull
  public final LinearLayout mainCard;

  /**
   * A Button, unlike the ImageView fields ending in Icon or icon, so the view under peast_icon
   * must be a Button or subclass.
   */
  @NonNull
  public final Button peastIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * The view under relativeLayout must be a ConstraintLayout or subclass, since the lookup result
   * is cast to that type.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final ImageView shareOutputIcon;

  @NonNull
  public final ImageView speakIcon;

  @NonNull
  public final ImageView speakIcon1;

  @NonNull
  public final ImageView swipeBtn;

  /**
   * The androidx.appcompat Toolbar, not the platform one; the view under this id must be that
   * class or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button translateBtn;

  /**
   * A Material TextInputEditText; the view under this id must be that class or a subclass.
   */
  @NonNull
  public final TextInputEditText translateFromET;

  /**
   * Like translateToTV, this is a Button, so a view of another class under this id fails the
   * lookup's cast.
   */
  @NonNull
  public final Button translateFromTV;

  @NonNull
  public final Button translateToTV;

  /**
   * Typed as TextView, so any TextView subclass passes the cast, but only TextView methods are
   * reachable through this field without a further cast.
   */
  @NonNull
  public final TextView translatedEditText;

  @NonNull
  public final ConstraintLayout translatedRL;

  @NonNull
  public final ImageView voiceInput;

  @NonNull
  public final ImageView voiceInput1;

  /**
   * Typed as AppCompatTextView, so the view inflated under zoomText must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatTextView zoomText;

  @NonNull
  public final ImageView zoomicon;

  /**
   * Private and positional. Fourteen parameters are ImageView and four are Button, so swapping two
   * same-typed arguments in bind still compiles but stores the views in the wrong fields.
   */
  private FragmentMyTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView HistoryBtn, @NonNull RelativeLayout ZoomRelativeLayout,
      @NonNull IkmWidgetAdView adsView, @NonNull ImageView backBtn,
      @NonNull MaterialCardView cardView2, @NonNull CardView cardView4, @NonNull ImageView clearBtn,
      @NonNull ImageView copy1, @NonNull ImageView copyIcon, @NonNull ImageView dicstionary,
      @NonNull View divider, @NonNull ImageView favariteIcon, @NonNull TextView language1,
      @NonNull TextView language2, @NonNull LinearLayout mainCard, @NonNull Button peastIcon,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar1,
      @NonNull ConstraintLayout relativeLayout, @NonNull ImageView shareOutputIcon,
      @NonNull ImageView speakIcon, @NonNull ImageView speakIcon1, @NonNull ImageView swipeBtn,
      @NonNull Toolbar toolbar, @NonNull Button translateBtn,
      @NonNull TextInputEditText translateFromET, @NonNull Button translateFromTV,
      @NonNull Button translateToTV, @NonNull TextView translatedEditText,
      @NonNull ConstraintLayout translatedRL, @NonNull ImageView voiceInput,
      @NonNull ImageView voiceInput1, @NonNull AppCompatTextView zoomText,
      @NonNull ImageView zoomicon) {
    this.rootView = rootView;
    this.HistoryBtn = HistoryBtn;
    this.ZoomRelativeLayout = ZoomRelativeLayout;
    this.adsView = adsView;
    this.backBtn = backBtn;
    this.cardView2 = cardView2;
    this.cardView4 = cardView4;
    this.clearBtn = clearBtn;
    this.copy1 = copy1;
    this.copyIcon = copyIcon;
    this.dicstionary = dicstionary;
    this.divider = divider;
    this.favariteIcon = favariteIcon;
    this.language1 = language1;
    this.language2 = language2;
    this.mainCard = mainCard;
    this.peastIcon = peastIcon;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.relativeLayout = relativeLayout;
    this.shareOutputIcon = shareOutputIcon;
    this.speakIcon = speakIcon;
    this.speakIcon1 = speakIcon1;
    this.swipeBtn = swipeBtn;
    this.toolbar = toolbar;
    this.translateBtn = translateBtn;
    this.translateFromET = translateFromET;
    this.translateFromTV = translateFromTV;
    this.translateToTV = translateToTV;
    this.translatedEditText = translatedEditText;
    this.translatedRL = translatedRL;
    this.voiceInput = voiceInput;
    this.voiceInput1 = voiceInput1;
    this.zoomText = zoomText;
    this.zoomicon = zoomicon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater builds no layout params for the root from the layout's own
    // width and height attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params from it. attachToRoot stays
    // false and the view is added below instead, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_my_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTranslateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.HistoryBtn;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and returns the first match in child order. For example, a root that is not a
      // ViewGroup matches nothing, so bind stops here and the exception names HistoryBtn. The
      // result is cast to the local's type, so a view of the wrong class throws ClassCastException
      // rather than breaking out.
      ImageView HistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (HistoryBtn == null) {
        break missingId;
      }

      id = R.id.ZoomRelativeLayout;
      RelativeLayout ZoomRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ZoomRelativeLayout == null) {
        break missingId;
      }

      id = R.id.adsView;
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      // The field backBtn comes from the id back_btn. The ids clear_btn, copy_icon, peast_icon,
      // speak_icon, speak_icon1, voice_Input and voice_Input1 likewise map to camel-case field
      // names, so search the layout by id, not by field name.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cardView2;
      MaterialCardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.copy1;
      ImageView copy1 = ViewBindings.findChildViewById(rootView, id);
      if (copy1 == null) {
        break missingId;
      }

      id = R.id.copy_icon;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.dicstionary;
      ImageView dicstionary = ViewBindings.findChildViewById(rootView, id);
      if (dicstionary == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.favariteIcon;
      ImageView favariteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favariteIcon == null) {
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

      id = R.id.mainCard;
      LinearLayout mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.peast_icon;
      Button peastIcon = ViewBindings.findChildViewById(rootView, id);
      if (peastIcon == null) {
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
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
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

      id = R.id.speak_icon1;
      ImageView speakIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (speakIcon1 == null) {
        break missingId;
      }

      id = R.id.swipeBtn;
      ImageView swipeBtn = ViewBindings.findChildViewById(rootView, id);
      if (swipeBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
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
      TextInputEditText translateFromET = ViewBindings.findChildViewById(rootView, id);
      if (translateFromET == null) {
        break missingId;
      }

      id = R.id.translateFromTV;
      Button translateFromTV = ViewBindings.findChildViewById(rootView, id);
      if (translateFromTV == null) {
        break missingId;
      }

      id = R.id.translateToTV;
      Button translateToTV = ViewBindings.findChildViewById(rootView, id);
      if (translateToTV == null) {
        break missingId;
      }

      id = R.id.translatedEditText;
      TextView translatedEditText = ViewBindings.findChildViewById(rootView, id);
      if (translatedEditText == null) {
        break missingId;
      }

      id = R.id.translatedRL;
      ConstraintLayout translatedRL = ViewBindings.findChildViewById(rootView, id);
      if (translatedRL == null) {
        break missingId;
      }

      id = R.id.voice_Input;
      ImageView voiceInput = ViewBindings.findChildViewById(rootView, id);
      if (voiceInput == null) {
        break missingId;
      }

      id = R.id.voice_Input1;
      ImageView voiceInput1 = ViewBindings.findChildViewById(rootView, id);
      if (voiceInput1 == null) {
        break missingId;
      }

      id = R.id.zoomText;
      AppCompatTextView zoomText = ViewBindings.findChildViewById(rootView, id);
      if (zoomText == null) {
        break missingId;
      }

      id = R.id.zoomicon;
      ImageView zoomicon = ViewBindings.findChildViewById(rootView, id);
      if (zoomicon == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly; the compiler
      // checks only the types, which repeat heavily. The cast on rootView throws
      // ClassCastException for any root class other than ConstraintLayout.
      return new FragmentMyTranslateBinding((ConstraintLayout) rootView, HistoryBtn,
          ZoomRelativeLayout, adsView, backBtn, cardView2, cardView4, clearBtn, copy1, copyIcon,
          dicstionary, divider, favariteIcon, language1, language2, mainCard, peastIcon, progressBar,
          progressBar1, relativeLayout, shareOutputIcon, speakIcon, speakIcon1, swipeBtn, toolbar,
          translateBtn, translateFromET, translateFromTV, translateToTV, translatedEditText,
          translatedRL, voiceInput, voiceInput1, zoomText, zoomicon);
    }
    // If voice_Input is missing, the message ends in
    // com.example.inovativetranslator:id/voice_Input, the id name rather than the field name
    // voiceInput. The ids after the failing one are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

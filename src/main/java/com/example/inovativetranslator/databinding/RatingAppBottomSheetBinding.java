/*
 * Binds the rating bottom sheet layout, a ConstraintLayout root holding fourteen named views.
 * These are a rate button, five image views, a MyRatingView, four ConstraintLayout containers and
 * three headings. inflate creates the layout and hands its top view to bind, which looks up all
 * fourteen children by id in the same order as the fields. It builds the binding only when none is
 * missing. A single missing view aborts the whole bind with a NullPointerException naming it, so
 * callers never hold a partly filled instance.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.example.inovativetranslator.Utils.MyRatingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class RatingAppBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the specific ConstraintLayout type
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRateUS;

  @NonNull
  public final ShapeableImageView croseImage;

  @NonNull
  public final MyRatingView customRatingBar;

  @NonNull
  public final ShapeableImageView imgPrivacyIcon;

  @NonNull
  public final ImageView imgRateIcon;

  @NonNull
  public final ConstraintLayout initialView;

  @NonNull
  public final ShapeableImageView loveIcon;

  @NonNull
  public final ConstraintLayout noBtn;

  @NonNull
  public final ShapeableImageView noLoveIcon;

  @NonNull
  public final ConstraintLayout ratingView;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvRateHeading;

  @NonNull
  public final MaterialTextView tvSubHeading;

  @NonNull
  public final ConstraintLayout yesBtn;

  /**
   * The constructor is private, so bind is the only way to get an instance. bind passes each view
   * only after its lookup has succeeded.
   */
  private RatingAppBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRateUS, @NonNull ShapeableImageView croseImage,
      @NonNull MyRatingView customRatingBar, @NonNull ShapeableImageView imgPrivacyIcon,
      @NonNull ImageView imgRateIcon, @NonNull ConstraintLayout initialView,
      @NonNull ShapeableImageView loveIcon, @NonNull ConstraintLayout noBtn,
      @NonNull ShapeableImageView noLoveIcon, @NonNull ConstraintLayout ratingView,
      @NonNull MaterialTextView tvHeading, @NonNull MaterialTextView tvRateHeading,
      @NonNull MaterialTextView tvSubHeading, @NonNull ConstraintLayout yesBtn) {
    this.rootView = rootView;
    this.btnRateUS = btnRateUS;
    this.croseImage = croseImage;
    this.customRatingBar = customRatingBar;
    this.imgPrivacyIcon = imgPrivacyIcon;
    this.imgRateIcon = imgRateIcon;
    this.initialView = initialView;
    this.loveIcon = loveIcon;
    this.noBtn = noBtn;
    this.noLoveIcon = noLoveIcon;
    this.ratingView = ratingView;
    this.tvHeading = tvHeading;
    this.tvRateHeading = tvRateHeading;
    this.tvSubHeading = tvSubHeading;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingAppBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from the root's XML are not applied until the caller
    // adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingAppBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the ConstraintLayout itself, which bind
    // casts. The optional addView below attaches it afterwards.
    View root = inflater.inflate(R.layout.rating_app_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingAppBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each of the fourteen lookups sets id first. If, say, tvHeading is missing, the ten views
    // before it have been found but are discarded, and the message names tvHeading.
    missingId: {
      id = R.id.btnRateUS;
      MaterialButton btnRateUS = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUS == null) {
        break missingId;
      }

      id = R.id.croseImage;
      ShapeableImageView croseImage = ViewBindings.findChildViewById(rootView, id);
      if (croseImage == null) {
        break missingId;
      }

      id = R.id.customRatingBar;
      // The result is assigned to a MyRatingView variable. A view with this id of another type
      // therefore fails with ClassCastException instead of the missing-view error.
      MyRatingView customRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (customRatingBar == null) {
        break missingId;
      }

      id = R.id.imgPrivacyIcon;
      ShapeableImageView imgPrivacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacyIcon == null) {
        break missingId;
      }

      id = R.id.imgRateIcon;
      ImageView imgRateIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRateIcon == null) {
        break missingId;
      }

      id = R.id.initialView;
      ConstraintLayout initialView = ViewBindings.findChildViewById(rootView, id);
      if (initialView == null) {
        break missingId;
      }

      id = R.id.loveIcon;
      ShapeableImageView loveIcon = ViewBindings.findChildViewById(rootView, id);
      if (loveIcon == null) {
        break missingId;
      }

      id = R.id.noBtn;
      ConstraintLayout noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.noLoveIcon;
      ShapeableImageView noLoveIcon = ViewBindings.findChildViewById(rootView, id);
      if (noLoveIcon == null) {
        break missingId;
      }

      id = R.id.ratingView;
      ConstraintLayout ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvRateHeading;
      MaterialTextView tvRateHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvRateHeading == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      MaterialTextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.yesBtn;
      ConstraintLayout yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout. The fourteen
      // children are passed in the constructor's parameter order.
      return new RatingAppBottomSheetBinding((ConstraintLayout) rootView, btnRateUS, croseImage,
          customRatingBar, imgPrivacyIcon, imgRateIcon, initialView, loveIcon, noBtn, noLoveIcon,
          ratingView, tvHeading, tvRateHeading, tvSubHeading, yesBtn);
    }
    // Reached only through a break, with id still holding the failed lookup's resource id.
    // getResourceName expands it to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

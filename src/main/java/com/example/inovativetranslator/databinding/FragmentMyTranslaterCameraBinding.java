/*
 * Gives typed access to the views of the fragment_my_translater_camera layout, so callers use
 * fields instead of repeated ID lookups. An instance is made only through bind. Callers either
 * call bind directly on a view they already inflated, or go through inflate, which builds the
 * layout first and then hands its root to bind. bind resolves fifteen child views in a fixed
 * order, and any missing one aborts the whole binding with an exception naming that ID, so a
 * returned binding never holds a null view. The object keeps no state beyond these final
 * references.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.google.android.material.button.MaterialButton;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.otaliastudios.cameraview.CameraView;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Implements ViewBinding so that generic code can ask any binding for its root through getRoot
 * without knowing this concrete type.
 */
public final class FragmentMyTranslaterCameraBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy. bind casts its argument to ConstraintLayout, so the layout's
     * top element must be that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IkmWidgetAdView adsView;

    @NonNull
    public final IkmWidgetAdView adsViewBanner;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ImageView cameraCapture;

    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final CropImageView cropImageView;

    @NonNull
    public final ConstraintLayout cropViewParent;

    @NonNull
    public final ImageView flashIcon;

    @NonNull
    public final ImageView galleryIcon;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final ImageView swipeBtn;

    @NonNull
    public final MaterialButton translateFromTV;

    @NonNull
    public final Button translateImageBtn;

    @NonNull
    public final MaterialButton translateToTV;

    private FragmentMyTranslaterCameraBinding(@NonNull ConstraintLayout rootView,
            @NonNull IkmWidgetAdView adsView, @NonNull IkmWidgetAdView adsViewBanner,
            @NonNull ImageView backBtn, @NonNull ImageView cameraCapture,
            @NonNull CameraView cameraView, @NonNull CropImageView cropImageView,
            @NonNull ConstraintLayout cropViewParent, @NonNull ImageView flashIcon,
            @NonNull ImageView galleryIcon, @NonNull LinearLayout linearLayout3,
            @NonNull ProgressBar progressBar1, @NonNull ImageView swipeBtn,
            @NonNull MaterialButton translateFromTV, @NonNull Button translateImageBtn,
            @NonNull MaterialButton translateToTV) {
        this.rootView = rootView;
        this.adsView = adsView;
        this.adsViewBanner = adsViewBanner;
        this.backBtn = backBtn;
        this.cameraCapture = cameraCapture;
        this.cameraView = cameraView;
        this.cropImageView = cropImageView;
        this.cropViewParent = cropViewParent;
        this.flashIcon = flashIcon;
        this.galleryIcon = galleryIcon;
        this.linearLayout3 = linearLayout3;
        this.progressBar1 = progressBar1;
        this.swipeBtn = swipeBtn;
        this.translateFromTV = translateFromTV;
        this.translateImageBtn = translateImageBtn;
        this.translateToTV = translateToTV;
    }

    /**
     * Returns the exact view that was passed to bind, typed as ConstraintLayout so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout root's own layout parameters have no container to be
     * resolved against. Use the three-argument form when the parent is known.
     */
    @NonNull
    public static FragmentMyTranslaterCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyTranslaterCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false here so that LayoutInflater returns the inflated layout's root rather than
        // parent. When parent is given, it still supplies the layout parameters.
        View root = inflater.inflate(R.layout.fragment_my_translater_camera, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check. The view is added only after inflation, so bind below still receives
        // the layout root itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child of rootView by ID and builds the binding, or throws
     * NullPointerException at the first absent ID. For example, if the layout lacked flash_icon,
     * the first seven lookups succeed, the eighth fails, id is left as flash_icon's ID, and the
     * message names that resource.
     */
    @NonNull
    public static FragmentMyTranslaterCameraBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step assigns id before its lookup. When a break leaves this labeled block, id
        // therefore still holds the ID that failed, and the code after the block can report it.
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

            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            // The resource ID here is camera_capture while the field is cameraCapture. The lookup
            // is matched by ID, so renaming the ID in the layout requires changing it here too.
            id = R.id.camera_capture;
            ImageView cameraCapture = ViewBindings.findChildViewById(rootView, id);
            if (cameraCapture == null) {
                break missingId;
            }

            id = R.id.cameraView;
            CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null) {
                break missingId;
            }

            id = R.id.cropImageView;
            CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
            if (cropImageView == null) {
                break missingId;
            }

            id = R.id.cropViewParent;
            ConstraintLayout cropViewParent = ViewBindings.findChildViewById(rootView, id);
            if (cropViewParent == null) {
                break missingId;
            }

            id = R.id.flash_icon;
            ImageView flashIcon = ViewBindings.findChildViewById(rootView, id);
            if (flashIcon == null) {
                break missingId;
            }

            id = R.id.gallery_icon;
            ImageView galleryIcon = ViewBindings.findChildViewById(rootView, id);
            if (galleryIcon == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.progressBar1;
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            id = R.id.swipeBtn;
            ImageView swipeBtn = ViewBindings.findChildViewById(rootView, id);
            if (swipeBtn == null) {
                break missingId;
            }

            id = R.id.translateFromTV;
            MaterialButton translateFromTV = ViewBindings.findChildViewById(rootView, id);
            if (translateFromTV == null) {
                break missingId;
            }

            id = R.id.translateImageBtn;
            Button translateImageBtn = ViewBindings.findChildViewById(rootView, id);
            if (translateImageBtn == null) {
                break missingId;
            }

            id = R.id.translateToTV;
            MaterialButton translateToTV = ViewBindings.findChildViewById(rootView, id);
            if (translateToTV == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null. The cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentMyTranslaterCameraBinding((ConstraintLayout) rootView, adsView,
                    adsViewBanner, backBtn, cameraCapture, cameraView, cropImageView,
                    cropViewParent, flashIcon, galleryIcon, linearLayout3, progressBar1, swipeBtn,
                    translateFromTV, translateImageBtn, translateToTV);
        }
        // Turns the numeric ID into its full resource name for the message, so the failure names a
        // view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

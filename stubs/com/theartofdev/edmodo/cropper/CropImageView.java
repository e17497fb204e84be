// Stand-in for CropImageView of the theartofdev (edmodo) Android Image Cropper, which no registry serves: the
// members the app calls, handed on to a com.canhub.cropper.CropImageView (com.vanniktech:android-image-cropper)
// that fills this view; that class is final, so it is held rather than extended.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CropImageView extends FrameLayout {
    private final com.canhub.cropper.CropImageView cropper;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropper = new com.canhub.cropper.CropImageView(context, null);
        addView(cropper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        cropper.setImageBitmap(bitmap);
    }

    public void setImageUriAsync(Uri uri) {
        cropper.setImageUriAsync(uri);
    }

    /** The image inside the crop window, or null while no image is set. */
    public Bitmap getCroppedImage() {
        return cropper.getCroppedImage();
    }

    public boolean getShowProgressBar() {
        return cropper.isShowProgressBar();
    }

    public void setShowProgressBar(boolean show) {
        cropper.setShowProgressBar(show);
    }
}

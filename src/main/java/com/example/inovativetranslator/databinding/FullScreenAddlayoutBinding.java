/*
 * Binds the full_screen_addlayout layout, whose root is an IkmWidgetAdLayout, to typed fields for
 * its headline, body, call-to-action, app icon and media views, a next button, two other text
 * views and two inner ConstraintLayouts. inflate builds the tree and passes its root to bind,
 * which fetches each child by id and throws on the first missing one. customContainer is not
 * searched for: it is the root cast to its own type, so customContainer and getRoot() return the
 * same object.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;

public final class FullScreenAddlayoutBinding implements ViewBinding {
  /**
   * Typed as IkmWidgetAdLayout rather than a plain layout, so getRoot returns that type and bind
   * requires the inflated root to be one.
   */
  @NonNull
  private final IkmWidgetAdLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * Holds the same reference as rootView, but as a public field, whereas rootView is reachable
   * only through getRoot.
   */
  @NonNull
  public final IkmWidgetAdLayout customContainer;

  @NonNull
  public final ConstraintLayout customContainerAds;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final ImageView xCustomAppIcon;

  @NonNull
  public final TextView xCustomBody;

  @NonNull
  public final TextView xCustomCallToAction;

  @NonNull
  public final TextView xCustomHeadline;

  @NonNull
  public final IkmWidgetMediaView xCustomMedia;

  /**
   * Reached only from bind once all nine lookups have succeeded; the argument order in bind must
   * follow this list.
   */
  private FullScreenAddlayoutBinding(@NonNull IkmWidgetAdLayout rootView,
      @NonNull ConstraintLayout constraintLayout4,
      @NonNull IkmWidgetAdLayout customContainer,
      @NonNull ConstraintLayout customContainerAds, @NonNull ImageView nextBtn,
      @NonNull TextView textView18, @NonNull TextView tvAd, @NonNull ImageView xCustomAppIcon,
      @NonNull TextView xCustomBody, @NonNull TextView xCustomCallToAction,
      @NonNull TextView xCustomHeadline, @NonNull IkmWidgetMediaView xCustomMedia) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.customContainer = customContainer;
    this.customContainerAds = customContainerAds;
    this.nextBtn = nextBtn;
    this.textView18 = textView18;
    this.tvAd = tvAd;
    this.xCustomAppIcon = xCustomAppIcon;
    this.xCustomBody = xCustomBody;
    this.xCustomCallToAction = xCustomCallToAction;
    this.xCustomHeadline = xCustomHeadline;
    this.xCustomMedia = xCustomMedia;
  }

  @Override
  @NonNull
  public IkmWidgetAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenAddlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params are built from the XML root and the tree stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenAddlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.full_screen_addlayout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenAddlayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out with id naming that view; the block otherwise ends in a return,
    // so the code after it handles only misses.
    missingId: {
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      // Neither a lookup nor an id update happens here: if the root is not an IkmWidgetAdLayout,
      // this cast throws ClassCastException before custom_containerAds and the later children are
      // checked.
      IkmWidgetAdLayout customContainer = (IkmWidgetAdLayout) rootView;

      id = R.id.custom_containerAds;
      ConstraintLayout customContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (customContainerAds == null) {
        break missingId;
      }

      // This layout uses the id nextBtn, a different resource from the next_Btn id used in the
      // welcome and word game layouts.
      id = R.id.nextBtn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.x_custom_app_icon;
      ImageView xCustomAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (xCustomAppIcon == null) {
        break missingId;
      }

      id = R.id.x_custom_body;
      TextView xCustomBody = ViewBindings.findChildViewById(rootView, id);
      if (xCustomBody == null) {
        break missingId;
      }

      id = R.id.x_custom_call_to_action;
      TextView xCustomCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (xCustomCallToAction == null) {
        break missingId;
      }

      id = R.id.x_custom_headline;
      TextView xCustomHeadline = ViewBindings.findChildViewById(rootView, id);
      if (xCustomHeadline == null) {
        break missingId;
      }

      id = R.id.x_custom_media;
      IkmWidgetMediaView xCustomMedia = ViewBindings.findChildViewById(rootView, id);
      if (xCustomMedia == null) {
        break missingId;
      }

      return new FullScreenAddlayoutBinding((IkmWidgetAdLayout) rootView, constraintLayout4,
          customContainer, customContainerAds, nextBtn, textView18, tvAd, xCustomAppIcon,
          xCustomBody, xCustomCallToAction, xCustomHeadline, xCustomMedia);
    }
    // Yields the package:type/entry name, for example one ending in id/x_custom_media when only
    // the media view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

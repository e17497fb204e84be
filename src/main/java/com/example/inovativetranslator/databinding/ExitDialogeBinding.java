/*
 * Inflates the exit dialog layout and collects its seven required children: an ad widget inside a
 * card container, cancel and exit buttons, title and description text views, and a vertical
 * guideline. The inflate overloads create the view tree and pass it to bind. bind resolves each id
 * in a fixed order and constructs the holder only if all seven resolve. Otherwise it converts the
 * first unresolved id into its resource name and throws NullPointerException. Because the fields
 * are final and assigned once, the holder is a fixed snapshot of this one view tree.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.google.android.material.card.MaterialCardView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class ExitDialogeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final MaterialCardView crdADContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button exitButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Parameter order must match the call in bind exactly, because several neighbours share a type
   * (two Buttons, two TextViews) and a swap would still compile.
   */
  private ExitDialogeBinding(@NonNull ConstraintLayout rootView, @NonNull IkmWidgetAdView adsView,
      @NonNull Button cancel, @NonNull MaterialCardView crdADContainer,
      @NonNull TextView description, @NonNull Button exitButton, @NonNull TextView title,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.cancel = cancel;
    this.crdADContainer = crdADContainer;
    this.description = description;
    this.exitButton = exitButton;
    this.title = title;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; when attachToParent is
    // set it is added to parent just below, which then must not be null.
    View root = inflater.inflate(R.layout.exit_dialoge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required child is missing, so inflate never returns a partly filled
    // holder.
    return bind(root);
  }

  @NonNull
  public static ExitDialogeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The labeled block replaces a chain of nested ifs: any failed lookup breaks out with id still
    // holding the id it was searching for.
    missingId: {
      // adsView is checked first, so if several views are missing the error always names the ad
      // widget.
      id = R.id.adsView;
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.crdADContainer;
      MaterialCardView crdADContainer = ViewBindings.findChildViewById(rootView, id);
      if (crdADContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.exitButton;
      Button exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      // The inferred type is Guideline, so a different view class under this id throws
      // ClassCastException rather than breaking out.
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast requires the layout's
      // top element to be a ConstraintLayout.
      return new ExitDialogeBinding((ConstraintLayout) rootView, adsView, cancel, crdADContainer,
          description, exitButton, title, verticalGuideline);
    }
    // Turns the numeric id into a readable package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

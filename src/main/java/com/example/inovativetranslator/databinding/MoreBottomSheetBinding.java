/*
 * Exposes the sixteen child views of the more_bottom_sheet layout as final fields next to the root
 * ConstraintLayout: five LinearLayout rows, five ShapeableImageView icons, and six
 * MaterialTextView labels including tvHeading. inflate creates the tree and always routes it
 * through bind. bind fetches every view by ID in a fixed sequence, then either builds the holder
 * through the private constructor or throws, naming the first absent ID. Because of that
 * all-or-nothing check, code holding an instance can use any field without null checks.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class MoreBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView cameraIconNew;

  @NonNull
  public final MaterialTextView cameraIconNewText;

  /**
   * cameraLayout, filesLayout, talkingTranslatorLayout, voiceLayout and wordGameLayout are typed
   * as LinearLayout. If any of those elements in the layout becomes another ViewGroup type, the
   * assignment of the lookup result in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final LinearLayout filesLayout;

  /**
   * Each field name is its ID in camel case, here from files_new. Renaming an ID in the layout
   * therefore renames the field and breaks every caller that uses it.
   */
  @NonNull
  public final ShapeableImageView filesNew;

  @NonNull
  public final MaterialTextView filesText;

  @NonNull
  public final ShapeableImageView talkingIconNew;

  @NonNull
  public final MaterialTextView talkingIconNewText;

  @NonNull
  public final ShapeableImageView talkingTranslatorIconNew;

  @NonNull
  public final LinearLayout talkingTranslatorLayout;

  @NonNull
  public final MaterialTextView talkingTranslatorText;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final LinearLayout voiceLayout;

  @NonNull
  public final ShapeableImageView wordGameIconNew;

  @NonNull
  public final LinearLayout wordGameLayout;

  @NonNull
  public final MaterialTextView wordGameText;

  /**
   * Parameter order must match the argument order in bind's return. Neighbours such as
   * talkingTranslatorText and tvHeading share the MaterialTextView type, so swapping two
   * same-typed arguments would still compile and would silently expose the wrong views.
   */
  private MoreBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView cameraIconNew, @NonNull MaterialTextView cameraIconNewText,
      @NonNull LinearLayout cameraLayout, @NonNull LinearLayout filesLayout,
      @NonNull ShapeableImageView filesNew, @NonNull MaterialTextView filesText,
      @NonNull ShapeableImageView talkingIconNew, @NonNull MaterialTextView talkingIconNewText,
      @NonNull ShapeableImageView talkingTranslatorIconNew,
      @NonNull LinearLayout talkingTranslatorLayout,
      @NonNull MaterialTextView talkingTranslatorText, @NonNull MaterialTextView tvHeading,
      @NonNull LinearLayout voiceLayout, @NonNull ShapeableImageView wordGameIconNew,
      @NonNull LinearLayout wordGameLayout, @NonNull MaterialTextView wordGameText) {
    this.rootView = rootView;
    this.cameraIconNew = cameraIconNew;
    this.cameraIconNewText = cameraIconNewText;
    this.cameraLayout = cameraLayout;
    this.filesLayout = filesLayout;
    this.filesNew = filesNew;
    this.filesText = filesText;
    this.talkingIconNew = talkingIconNew;
    this.talkingIconNewText = talkingIconNewText;
    this.talkingTranslatorIconNew = talkingTranslatorIconNew;
    this.talkingTranslatorLayout = talkingTranslatorLayout;
    this.talkingTranslatorText = talkingTranslatorText;
    this.tvHeading = tvHeading;
    this.voiceLayout = voiceLayout;
    this.wordGameIconNew = wordGameIconNew;
    this.wordGameLayout = wordGameLayout;
    this.wordGameText = wordGameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the returned root is detached, and the caller must place getRoot()
   * somewhere itself.
   */
  @NonNull
  public static MoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root pointing at the sheet's ConstraintLayout rather than
    // at parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.more_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checks follow alphabetical ID order, from camera_icon_new to word_game_text. If both
      // files_new and word_game_text were absent, id would hold files_new when the block is left,
      // and only that name would appear in the exception.
      id = R.id.camera_icon_new;
      ShapeableImageView cameraIconNew = ViewBindings.findChildViewById(rootView, id);
      if (cameraIconNew == null) {
        break missingId;
      }

      id = R.id.camera_icon_new_text;
      MaterialTextView cameraIconNewText = ViewBindings.findChildViewById(rootView, id);
      if (cameraIconNewText == null) {
        break missingId;
      }

      id = R.id.camera_layout;
      LinearLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.files_layout;
      LinearLayout filesLayout = ViewBindings.findChildViewById(rootView, id);
      if (filesLayout == null) {
        break missingId;
      }

      id = R.id.files_new;
      ShapeableImageView filesNew = ViewBindings.findChildViewById(rootView, id);
      if (filesNew == null) {
        break missingId;
      }

      id = R.id.files_text;
      MaterialTextView filesText = ViewBindings.findChildViewById(rootView, id);
      if (filesText == null) {
        break missingId;
      }

      id = R.id.talking_icon_new;
      ShapeableImageView talkingIconNew = ViewBindings.findChildViewById(rootView, id);
      if (talkingIconNew == null) {
        break missingId;
      }

      id = R.id.talking_icon_new_text;
      MaterialTextView talkingIconNewText = ViewBindings.findChildViewById(rootView, id);
      if (talkingIconNewText == null) {
        break missingId;
      }

      id = R.id.talking_translator_icon_new;
      ShapeableImageView talkingTranslatorIconNew = ViewBindings.findChildViewById(rootView, id);
      if (talkingTranslatorIconNew == null) {
        break missingId;
      }

      id = R.id.talking_translator_layout;
      LinearLayout talkingTranslatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (talkingTranslatorLayout == null) {
        break missingId;
      }

      id = R.id.talking_translator_text;
      MaterialTextView talkingTranslatorText = ViewBindings.findChildViewById(rootView, id);
      if (talkingTranslatorText == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.voice_layout;
      LinearLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      id = R.id.word_game_icon_new;
      ShapeableImageView wordGameIconNew = ViewBindings.findChildViewById(rootView, id);
      if (wordGameIconNew == null) {
        break missingId;
      }

      id = R.id.word_game_layout;
      LinearLayout wordGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordGameLayout == null) {
        break missingId;
      }

      id = R.id.word_game_text;
      MaterialTextView wordGameText = ViewBindings.findChildViewById(rootView, id);
      if (wordGameText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast of rootView assumes the
      // layout's top element is a ConstraintLayout.
      return new MoreBottomSheetBinding((ConstraintLayout) rootView, cameraIconNew, cameraIconNewText,
          cameraLayout, filesLayout, filesNew, filesText, talkingIconNew, talkingIconNewText,
          talkingTranslatorIconNew, talkingTranslatorLayout, talkingTranslatorText, tvHeading,
          voiceLayout, wordGameIconNew, wordGameLayout, wordGameText);
    }
    // Resolving id back to its resource name gives a readable message, for example a name ending
    // in id/voice_layout instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

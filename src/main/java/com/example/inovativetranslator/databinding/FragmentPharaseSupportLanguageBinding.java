/*
 * Wraps one layout's root and two children, a toolbar and a RecyclerView, in final fields. inflate
 * produces the tree from the layout resource and hands it to bind. bind resolves both ids in order
 * and returns a new instance or throws with the id that could not be found.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

import com.example.inovativetranslator.R;

/**
 * Holds the fragment_pharase_support_language views that bind() found; every field is non-null once an instance exists.
 */
public final class FragmentPharaseSupportLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPharaseSupportLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPharaseSupportLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPharaseSupportLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attachment happens on the next lines, and only
    // with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pharase_support_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPharaseSupportLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block keeps id at the failing lookup. toolbar is checked before
    // recyclerView, so if both are absent the toolbar id is reported.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentPharaseSupportLanguageBinding((ConstraintLayout) rootView, toolbar, recyclerView);
    }
    // getResourceName converts the integer id into package:id/entry text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

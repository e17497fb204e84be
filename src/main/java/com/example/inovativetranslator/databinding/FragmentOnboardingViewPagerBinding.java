/*
 * Holds the root and its single ViewPager2 child for one layout. inflate creates the tree and
 * calls bind, which finds the child by id. bind then either constructs the binding or throws with
 * the id's resource name.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.inovativetranslator.R;

/** Views of the fragment_onboarding_view_pager layout, each looked up once in bind. */
public final class FragmentOnboardingViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named exactly as the id used in bind, R.id.ViewPager.
   */
  @NonNull
  public final ViewPager2 ViewPager;

  private FragmentOnboardingViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 ViewPager) {
    this.rootView = rootView;
    this.ViewPager = ViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, if any, only contributes layout params. addView runs
    // only when attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingViewPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ViewPager;
      ViewPager2 ViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ViewPager == null) {
        break missingId;
      }

      // Reached only when the ViewPager2 was found; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentOnboardingViewPagerBinding((ConstraintLayout) rootView, ViewPager);
    }
    // With one lookup, id can only be R.id.ViewPager here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

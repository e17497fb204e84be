/*
 * Binds the five views with IDs in the fragment_my_translater_favarite layout to final fields on
 * one object. Callers either go through inflate, which calls bind, or call bind on a view they
 * inflated themselves. bind checks the views in declaration order and throws on the first missing
 * one, so a returned binding has every field set. getRoot hands back the same root view that bind
 * received.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.google.android.material.card.MaterialCardView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class FragmentMyTranslaterFavariteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IkmWidgetAdView adsView;

    @NonNull
    public final MaterialCardView cardView4;

    @NonNull
    public final ImageView noData;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private FragmentMyTranslaterFavariteBinding(@NonNull ConstraintLayout rootView,
            @NonNull IkmWidgetAdView adsView, @NonNull MaterialCardView cardView4,
            @NonNull ImageView noData, @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.adsView = adsView;
        this.cardView4 = cardView4;
        this.noData = noData;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyTranslaterFavariteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyTranslaterFavariteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout's root, which is what
        // bind expects. Attachment, if requested, happens next through addView.
        View root = inflater.inflate(R.layout.fragment_my_translater_favarite, parent, false);
        // A true attachToParent with a null parent fails with NullPointerException, because parent
        // is dereferenced without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyTranslaterFavariteBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.adsView;
            IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
            if (adsView == null) {
                break missingId;
            }

            id = R.id.cardView4;
            MaterialCardView cardView4 = ViewBindings.findChildViewById(rootView, id);
            if (cardView4 == null) {
                break missingId;
            }

            // The ID here is no_data while the field is noData. If this lookup fails, the
            // exception message names no_data.
            id = R.id.no_data;
            ImageView noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout. Any other root type
            // makes bind throw ClassCastException even though every child was found.
            return new FragmentMyTranslaterFavariteBinding((ConstraintLayout) rootView, adsView,
                    cardView4, noData, recyclerView, toolbar);
        }
        // Reached only through a break, so id names the first view, in lookup order, that was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

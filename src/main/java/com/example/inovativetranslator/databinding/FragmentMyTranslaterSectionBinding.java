/*
 * Binds the four views with IDs in the fragment_my_translater_section layout, including a
 * RecyclerView and a toolbar, to one object. inflate builds the layout and forwards its root to
 * bind. bind then either returns a binding with all four views set or throws naming the first ID
 * it could not find, checking in the order adsView, cardView4, sectionRecycler, toolbar.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class FragmentMyTranslaterSectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IkmWidgetAdView adsView;

    /**
     * Declared as a plain CardView here, unlike the same-named field in
     * FragmentMyTranslaterFavariteBinding and FragmentMyTranslatorHistoryBinding, which is a
     * MaterialCardView.
     */
    @NonNull
    public final CardView cardView4;

    @NonNull
    public final RecyclerView sectionRecycler;

    @NonNull
    public final Toolbar toolbar;

    private FragmentMyTranslaterSectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull IkmWidgetAdView adsView, @NonNull CardView cardView4,
            @NonNull RecyclerView sectionRecycler, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.adsView = adsView;
        this.cardView4 = cardView4;
        this.sectionRecycler = sectionRecycler;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyTranslaterSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is built without a container and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyTranslaterSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so that the inflater returns the layout's own root. Passing attachToParent
        // through would make it return parent instead, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.fragment_my_translater_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyTranslaterSectionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.adsView;
            IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
            if (adsView == null) {
                break missingId;
            }

            id = R.id.cardView4;
            CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
            if (cardView4 == null) {
                break missingId;
            }

            id = R.id.sectionRecycler;
            RecyclerView sectionRecycler = ViewBindings.findChildViewById(rootView, id);
            if (sectionRecycler == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all four lookups returned non-null, so every constructor argument
            // satisfies its @NonNull annotation.
            return new FragmentMyTranslaterSectionBinding((ConstraintLayout) rootView, adsView,
                    cardView4, sectionRecycler, toolbar);
        }
        // getResourceName yields the package-qualified name. For example, when the toolbar lookup
        // is the one that failed, the message ends in the toolbar's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds six views with IDs in the fragment_my_translator_history layout, among them a
 * RecyclerView, two ImageViews and a MaterialToolbar, to final fields. The path matches the other
 * bindings. inflate produces the root without attaching it and optionally adds it to parent, then
 * bind looks up each view by ID and builds the object only if none is missing. Lookup order runs
 * from HistoryRecycler first to toolbar last, and that order decides which ID the exception
 * reports when several are absent.
 */
package com.example.inovativetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class FragmentMyTranslatorHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Named exactly after the ID HistoryRecycler, capital H included, so callers write
     * binding.HistoryRecycler.
     */
    @NonNull
    public final RecyclerView HistoryRecycler;

    @NonNull
    public final IkmWidgetAdView adsView;

    @NonNull
    public final MaterialCardView cardView4;

    @NonNull
    public final ImageView deleteAllHistory;

    @NonNull
    public final ImageView noDataFound;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Arguments follow field order, with HistoryRecycler before adsView. bind, the only caller of
     * this private constructor, must keep that sequence.
     */
    private FragmentMyTranslatorHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView HistoryRecycler, @NonNull IkmWidgetAdView adsView,
            @NonNull MaterialCardView cardView4, @NonNull ImageView deleteAllHistory,
            @NonNull ImageView noDataFound, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.HistoryRecycler = HistoryRecycler;
        this.adsView = adsView;
        this.cardView4 = cardView4;
        this.deleteAllHistory = deleteAllHistory;
        this.noDataFound = noDataFound;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyTranslatorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyTranslatorHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // At this step a non-null parent only provides layout parameters. The view joins parent
        // solely through the addView below.
        View root = inflater.inflate(R.layout.fragment_my_translator_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyTranslatorHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Checked first, so a layout missing both HistoryRecycler and toolbar reports
            // HistoryRecycler.
            id = R.id.HistoryRecycler;
            RecyclerView HistoryRecycler = ViewBindings.findChildViewById(rootView, id);
            if (HistoryRecycler == null) {
                break missingId;
            }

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

            id = R.id.deleteAllHistory;
            ImageView deleteAllHistory = ViewBindings.findChildViewById(rootView, id);
            if (deleteAllHistory == null) {
                break missingId;
            }

            id = R.id.noDataFound;
            ImageView noDataFound = ViewBindings.findChildViewById(rootView, id);
            if (noDataFound == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Every lookup above has succeeded by this point. The root cast fails with
            // ClassCastException if the layout's top element is not a ConstraintLayout.
            return new FragmentMyTranslatorHistoryBinding((ConstraintLayout) rootView,
                    HistoryRecycler, adsView, cardView4, deleteAllHistory, noDataFound, toolbar);
        }
        // Converts the failing ID to its resource name for the NullPointerException message, since
        // the bare integer alone would not identify the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package io.tormera.sdk;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;

/**
 * Static helper only; it holds no state.
 */
public final class ComposeUpdaterHelper {
    // Applies the view configuration to the node, re-enables reuse and wraps the composer for skippable updates
    public static final SkippableUpdater setViewConfiguration(ComposeUiNode.Companion companion, Composer composer, ViewConfiguration viewConfiguration, Composer composer2, Composer composer3) {
        Updater.set_impl_2(composer, viewConfiguration, companion.getSetViewConfiguration());
        // Reuse is enabled on composer2, which need not be the composer that got the update.
        composer2.enableReusing();
        // box_impl wraps the inline SkippableUpdater value so it can be returned as an object.
        return SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer3));
    }
}

/*
 * Invokes a composable with the updater, the composer and the key boxed as an Integer. It then
 * opens two nested replaceable groups, which the caller must close.
 */
package io.tormera.sdk;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import kotlin.jvm.functions.Function3;

public final class ComposerGroups {
    public static void wrapInGroups(int key, Function3 composable, SkippableUpdater updater, Composer composer, int startKey, int endKey) {
        composable.invoke(updater, composer, Integer.valueOf(key));
        composer.startReplaceableGroup(startKey);
        composer.startReplaceableGroup(endKey);
    }
}

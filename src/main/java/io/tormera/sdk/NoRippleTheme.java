/*
 * Ripple theme that shows no ripple: an unspecified default color and zero alpha for every
 * interaction state. The shared instance field avoids creating a new theme per use.
 */
package io.tormera.sdk;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material.ripple.RippleTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

public final class NoRippleTheme implements RippleTheme {
    public static final NoRippleTheme instance = new NoRippleTheme();

    @Override
    public long defaultColor_WaAFU9c(Composer composer, int i) {
        // Start and end must pair around the value so the composer's group structure stays
        // balanced.
        composer.startReplaceableGroup(881212303);
        long unspecified = Color.Companion.getUnspecified_0d7_KjU();
        composer.endReplaceableGroup();
        return unspecified;
    }

    @Override
    public RippleAlpha rippleAlpha(Composer composer, int i) {
        composer.startReplaceableGroup(-390577002);
        // All four alphas are zero, so any ripple is drawn fully transparent.
        RippleAlpha rippleAlpha = new RippleAlpha(0.0f, 0.0f, 0.0f, 0.0f);
        composer.endReplaceableGroup();
        return rippleAlpha;
    }
}

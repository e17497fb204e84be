/*
 * Builds a Material Typography once, when the class loads. In it h1 and h2 are bold 16sp with a
 * 24sp line height and no letter spacing, and body1 is normal-weight 14sp with a 24sp line height
 * and 0.1sp letter spacing, all in the default system font family.
 */
package io.tormera.sdk;

import androidx.compose.material.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.SystemFontFamily;
import androidx.compose.ui.unit.TextUnitKt;

public final class AppTypographyHolder {

    /**
     * Assigned only in the static block and final, so every reader gets the same instance.
     */
    public static final Typography typography;

    static {
        FontFamily.Companion fontFamilies = FontFamily.Companion;
        SystemFontFamily body1Family = fontFamilies.getDefault();
        FontWeight.Companion fontWeights = FontWeight.Companion;
        FontWeight normal = fontWeights.getNormal();
        long body1FontSize = TextUnitKt.getSp(14);
        long body1LineHeight = TextUnitKt.getSp(24);
        long body1LetterSpacing = TextUnitKt.getSp(0.1);
        // Arguments are positional: second fontSize, third fontWeight, sixth fontFamily, eighth
        // letterSpacing, seventeenth lineHeight. Moving any argument changes which property
        // receives it.
        TextStyle body1Style = new TextStyle(0L, body1FontSize, normal, null, null, body1Family, null, body1LetterSpacing, null, null, null, 0L, null, null,
                null, null, body1LineHeight, null, 196441, null);
        SystemFontFamily h1Family = fontFamilies.getDefault();
        FontWeight h1Weight = fontWeights.getBold();
        long h1FontSize = TextUnitKt.getSp(16);
        long h1LineHeight = TextUnitKt.getSp(24);
        long h1LetterSpacing = TextUnitKt.getSp(0);
        TextStyle h1Style = new TextStyle(0L, h1FontSize, h1Weight, null, null, h1Family, null, h1LetterSpacing, null, null, null, 0L, null,
                null, null, null, h1LineHeight, null, 196441, null);
        // h2 takes exactly the same values as h1, so the two styles render alike.
        SystemFontFamily h2Family = fontFamilies.getDefault();
        FontWeight h2Weight = fontWeights.getBold();
        long h2FontSize = TextUnitKt.getSp(16);
        long h2LineHeight = TextUnitKt.getSp(24);
        long h2LetterSpacing = TextUnitKt.getSp(0);
        TextStyle h2Style = new TextStyle(0L, h2FontSize, h2Weight, null, null, h2Family, null, h2LetterSpacing, null, null, null, 0L, null,
                null, null, null, h2LineHeight, null, 196441, null);
        // only h1, h2 and body1 are set; the mask keeps the defaults for all other styles
        typography = new Typography(null, h1Style, h2Style, null, null, null, null, null, null, body1Style, null, null, null, null,
                15865, null);
    }
}

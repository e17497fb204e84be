/*
 * Turns language codes into display names for a translator. A single map links each code to either
 * a string resource ID or, for the two Chinese variants, a ready string from Locale. compare
 * resolves whichever kind it finds through the given Context and falls back to the code itself.
 * getLanguageName skips the map and reads the name straight off a CountryNamesClass.
 */
package com.example.inovativetranslator.Utils

import android.content.Context

import com.example.inovativetranslator.R
import com.example.inovativetranslator.models.CountryNamesClass

import java.util.Locale

/**
 * Being an object, the map is built once on first use and shared by every caller.
 */
object RecognizerCodes {
    /**
     * Values are typed Any because they mix Int resource IDs with plain Strings, so each lookup
     * must check the type before use.
     */
    private val languageCodeMap: Map<String, Any> = mapOf(
        "en" to R.string.en_gb,
        "ur" to R.string.ur,
        "af" to R.string.af,
        "al" to R.string.al,
        "am" to R.string.am,
        "ar" to R.string.ar,
        "hy" to R.string.hy,
        "az" to R.string.az,
        "eu" to R.string.eu,
        "ru" to R.string.ru,
        "bn" to R.string.bn,
        "bg" to R.string.bg,
        "ca" to R.string.ca,
        "ceb" to R.string.ceb,
        "zh-CN" to Locale.SIMPLIFIED_CHINESE.toString(),
        "zh-TW" to Locale.TRADITIONAL_CHINESE.toString(),
        "fr" to R.string.fr,
        "hr" to R.string.hr,
        "cs" to R.string.cs,
        "da" to R.string.da,
        "nl" to R.string.nl,
        "eo" to R.string.eo,
        "et" to R.string.et,
        "fi" to R.string.fi,
        "fy" to R.string.fy,
        "gl" to R.string.gl,
        "ka" to R.string.ka,
        "de" to R.string.de,
        "el" to R.string.el,
        "gu" to R.string.gu,
        "ht" to R.string.ht,
        "ha" to R.string.ha,
        "haw" to R.string.haw,
        "he" to R.string.he,
        "hi" to R.string.hi,
        "hmn" to R.string.hmn,
        "hu" to R.string.hu,
        "is" to R.string.`is`,
        "id" to R.string.id,
        "it" to R.string.it,
        "ja" to R.string.ja,
        "jv" to R.string.jv,
        "kn" to R.string.kn,
        "km" to R.string.km,
        "ko" to R.string.ko,
        "ku" to R.string.ku,
        "ky" to R.string.ky,
        "lo" to R.string.lo,
        "lv" to R.string.lv,
        "lt" to R.string.lt,
        "mk" to R.string.mk,
        "mg" to R.string.mg,
        "ms" to R.string.ms,
        "ml" to R.string.ml,
        "mt" to R.string.mt,
        "mi" to R.string.mi,
        "mr" to R.string.mr,
        "mn" to R.string.mn,
        "my" to R.string.my,
        "ne" to R.string.ne,
        "nb" to R.string.nb,
        "ps" to R.string.ps,
        "fa" to R.string.fa,
        "pl" to R.string.pl,
        "pt" to R.string.pt,
        "pa" to R.string.pa,
        "ro" to R.string.ro,
        "sm" to R.string.sm,
        "gd" to R.string.gd,
        "sr" to R.string.sr,
        "cst" to R.string.cst,
        "sn" to R.string.sn,
        "sd" to R.string.sd,
        "si" to R.string.si,
        "sk" to R.string.sk,
        "sl" to R.string.sl,
        "so" to R.string.so,
        "es" to R.string.es,
        "su" to R.string.su,
        "sw" to R.string.sw,
        "sv" to R.string.sv,
        "tl" to R.string.t1,
        "tg" to R.string.tg,
        "ta" to R.string.ta,
        "te" to R.string.te,
        "th" to R.string.th,
        "tr" to R.string.tr,
        "uk" to R.string.uk,
        "uz" to R.string.uz,
        "vi" to R.string.vi,
        "cy" to R.string.cy,
        "xh" to R.string.xh
    )

    fun compare(context: Context, code: String): String {
        // Codes must match exactly, including case, so "zh-cn" or "EN" find no entry.
        val resourceId = languageCodeMap[code]
        // An Int is resolved as a string resource through the context, so "fr" gives that
        // resource's text. "zh-CN" gives Locale.SIMPLIFIED_CHINESE as text, which is "zh_CN". An
        // unmapped code such as "xx" is returned unchanged.
        return resourceId?.let { if (it is Int) context.getString(it) else it.toString() } ?: code
    }

    /** The name a language label shows. */
    fun getLanguageName(language: CountryNamesClass?): String? = language?.countryName
}

/*
 * Builds the language lists offered for selection, each entry pairing a display label, a language
 * code and a flag drawable from R. Every function allocates and fills a new ArrayList on each
 * call, and the object keeps no fields, so callers can sort or edit what they get without
 * affecting other callers' copies. The two getCountriesForAppLanguage overloads serve the
 * app-language choice: one returns a fixed list with nothing marked, and the other filters a fixed
 * table by the caller's codes and marks the entry whose code equals the value stored in TinyDB
 * under "languageCode". getCountryLists returns a longer, numbered list built the same way.
 */
package com.galmedex.utilsInnovative

import com.example.inovativetranslator.R
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.models.CountryNamesClass
import com.example.inovativetranslator.models.LanguageModel

/**
 * Holds no state; as a Kotlin object it has a single shared instance, and every list it hands out
 * is freshly built.
 */
object CountriesClassInnovative {

    /**
     * Returns 17 entries in a fixed order with English first; each is created with false as the
     * last LanguageModel argument, so none comes back marked, and the order written here is the
     * order callers receive.
     */
    fun getCountriesForAppLanguage(): ArrayList<LanguageModel> {
        val languagesList = ArrayList<LanguageModel>()

        // Codes in this list are two-letter codes, and Chinese is keyed "zh" here and in the
        // TinyDB-backed overload, while getCountryLists uses "zh-CN" and "zh-TW", so a code taken
        // from one list is not always found in the other.
        languagesList.add(LanguageModel("English (En)","en", R.drawable.gb_eng,false));
        languagesList.add(LanguageModel("Afrikaans (Afrikaans)","af", R.drawable.african,false));
        languagesList.add(LanguageModel("Arabic (عربى)","ar", R.drawable.sa,false));
        languagesList.add(LanguageModel("Bengali (বাংলা)","bn", R.drawable.bd,false));
        languagesList.add(LanguageModel("Czech (češki)","cs", R.drawable.cs_flag,false));
        languagesList.add(LanguageModel("Chinese (中文)","zh", R.drawable.cn,false));
        languagesList.add(LanguageModel("Danish (Danish)","da", R.drawable.danish,false));
        languagesList.add(LanguageModel("Dutch (Nederlands)","nl", R.drawable.nl,false));
        languagesList.add(LanguageModel("French (français)","fr", R.drawable.fr,false));
        languagesList.add(LanguageModel("German (Deutsch)","de", R.drawable.de,false));
        languagesList.add(LanguageModel("Hindi (हिंदी)","hi", R.drawable.india,false));
        languagesList.add(LanguageModel("Indonesian (Indonesian)","id", R.drawable.id,false));
        languagesList.add(LanguageModel("Italian (italiano)","it", R.drawable.it,false));
        languagesList.add(LanguageModel("Japanese (日本人)","ja", R.drawable.jp,false));
        languagesList.add(LanguageModel("Korean (한국어)","ko", R.drawable.kr,false));
        languagesList.add(LanguageModel("Malay (Melayu)","ms", R.drawable.malay_flage,false));
        languagesList.add(LanguageModel("Urdu (اردو)","ur", R.drawable.pk,false));

        return languagesList
    }
    /**
     * Returns 104 entries whose first constructor argument runs from 1 to 104 in list order, so
     * for every entry that number equals its index plus one; adding or removing a line means
     * renumbering the lines after it to keep that true.
     */
    fun getCountryLists(): ArrayList<CountryNamesClass> {
        val countryNamesList = ArrayList<CountryNamesClass>()

        // English comes first and the rest follow in alphabetical order of their English names;
        // several languages reuse one drawable (R.drawable.india serves Gujarati, Hindi, Kannada
        // and others), so a flag id does not identify a single language.
        countryNamesList.add(CountryNamesClass(1, "English (En)", "en", R.drawable.gb_eng));
        countryNamesList.add(CountryNamesClass(2, "Afrikaans (Afrikaans)", "af", R.drawable.african));
        countryNamesList.add(CountryNamesClass(3, "Albanian (shqiptar)", "sq", R.drawable.al));
        countryNamesList.add(CountryNamesClass(4, "Amharic (አማርኛ)", "am", R.drawable.et));
        countryNamesList.add(CountryNamesClass(5, "Arabic (عربى)", "ar", R.drawable.sa));
        countryNamesList.add(CountryNamesClass(6, "Armenian (հայերեն)", "hy", R.drawable.am));
        countryNamesList.add(CountryNamesClass(7, "Azeerbaijani (Azərbaycan)", "az", R.drawable.az));
        countryNamesList.add(CountryNamesClass(8, "Basque (Euskara)", "eu", R.drawable.ml));
        countryNamesList.add(CountryNamesClass(9, "Belarusian (беларускі)", "be", R.drawable.balarus_flag));
        countryNamesList.add(CountryNamesClass(10, "Bengali (বাংলা)", "bn", R.drawable.bd));
        countryNamesList.add(CountryNamesClass(11, "Bosnian (Bosanski)", "bs", R.drawable.ba));
        countryNamesList.add(CountryNamesClass(12, "Bulgarian (български)", "bg", R.drawable.bg));
        countryNamesList.add(CountryNamesClass(13, "Catalan (Català)", "ca", R.drawable.cn));
        // Codes are not all two letters: "ceb", "haw" and "hmn" have three, and Chinese is split
        // into region-tagged "zh-CN" and "zh-TW", so code length or format cannot be assumed when
        // parsing or matching these values.
        countryNamesList.add(CountryNamesClass(14, "Cebuano (Cebuano)", "ceb", R.drawable.ph));
        countryNamesList.add(CountryNamesClass(15, "Chinese (中文)", "zh-CN", R.drawable.cn));
        countryNamesList.add(CountryNamesClass(16, "Chinese(Traditional) (中國傳統的)", "zh-TW", R.drawable.cn));
        countryNamesList.add(CountryNamesClass(17, "Corsican (Corsu)", "co", R.drawable.chichewa));
        countryNamesList.add(CountryNamesClass(18, "Croatian (Croatian)", "hr", R.drawable.crosia_flag));
        countryNamesList.add(CountryNamesClass(19, "Czech (češki)", "cs", R.drawable.cs_flag));
        countryNamesList.add(CountryNamesClass(20, "Danish (Danish)", "da", R.drawable.danish));
        countryNamesList.add(CountryNamesClass(21, "Dutch (Nederlands)", "nl", R.drawable.nl));
        countryNamesList.add(CountryNamesClass(22, "Esperanto (Esperanto)", "eo", R.drawable.esperanto));
        countryNamesList.add(CountryNamesClass(23, "Estonian (Estonian)", "et", R.drawable.estonia));
        countryNamesList.add(CountryNamesClass(24, "Finnish (Finnish)", "fi", R.drawable.finish));
        countryNamesList.add(CountryNamesClass(25, "French (français)", "fr", R.drawable.fr));
        countryNamesList.add(CountryNamesClass(26, "Frisian (Frisian)", "fy", R.drawable.dutch));
        countryNamesList.add(CountryNamesClass(27, "Galician (Galician)", "gl", R.drawable.catalan));
        countryNamesList.add(CountryNamesClass(28, "Georgian (ქართული)", "ka", R.drawable.georgian));
        countryNamesList.add(CountryNamesClass(29, "German (Deutsch)", "de", R.drawable.de));
        countryNamesList.add(CountryNamesClass(30, "Greek (Ελληνικά)", "el", R.drawable.greek));
        countryNamesList.add(CountryNamesClass(31, "Gujarati (गुजराती)", "gu", R.drawable.india));
        countryNamesList.add(CountryNamesClass(32, "Haitian (Ayisyen)", "ht", R.drawable.haiti));
        countryNamesList.add(CountryNamesClass(33, "Hausa (Hausa)", "ha", R.drawable.hausa));
        countryNamesList.add(CountryNamesClass(34, "Hawaiian (Ōlelo Hawaiʻi)", "haw", R.drawable.hawaii));
        countryNamesList.add(CountryNamesClass(35, "Hebrew (Hepela)", "he", R.drawable.hebrew));
        countryNamesList.add(CountryNamesClass(36, "Hindi (हिंदी)", "hi", R.drawable.india));
        countryNamesList.add(CountryNamesClass(37, "Hmong (Hmoob)", "hmn", R.drawable.cn));
        countryNamesList.add(CountryNamesClass(38, "Hungarian (Magyar)", "hu", R.drawable.hungury));
        countryNamesList.add(CountryNamesClass(39, "Icelandic (izlandi)", "is", R.drawable.island));
        countryNamesList.add(CountryNamesClass(40, "Igbo (Igbo)", "ig", R.drawable.hausa));
        countryNamesList.add(CountryNamesClass(41, "Indonesian (Indonesian)", "id", R.drawable.id));
        countryNamesList.add(CountryNamesClass(42, "Irish (Gaeilge)", "ga", R.drawable.irish));
        countryNamesList.add(CountryNamesClass(43, "Italian (italiano)", "it", R.drawable.it));
        countryNamesList.add(CountryNamesClass(44, "Japanese (日本人)", "ja", R.drawable.jp));
        countryNamesList.add(CountryNamesClass(45, "Javanese (Jawa)", "jw", R.drawable.jp));
        countryNamesList.add(CountryNamesClass(46, "Kannada (Kannada)", "kn", R.drawable.india));
        countryNamesList.add(CountryNamesClass(47, "Kazakh (Қазақша)", "kk", R.drawable.kazikh_flage));
        countryNamesList.add(CountryNamesClass(48, "Khmer (ភាសាខ្មែរ)", "km", R.drawable.khmer_flag));
        countryNamesList.add(CountryNamesClass(49, "Korean (한국어)", "ko", R.drawable.kr));
        countryNamesList.add(CountryNamesClass(50, "Kurdish (Kurdî)", "ku", R.drawable.tr));
        countryNamesList.add(CountryNamesClass(51, "Kyrgyz (Кыргызча)", "ky", R.drawable.kg));
        countryNamesList.add(CountryNamesClass(52, "Lao (ລາວ)", "lo", R.drawable.la));
        countryNamesList.add(CountryNamesClass(53, "Latin (Latin)", "la", R.drawable.lt));
        countryNamesList.add(CountryNamesClass(54, "Latvian (Latviešu valoda)", "lv", R.drawable.it));
        countryNamesList.add(CountryNamesClass(55, "Lithuanian (Lietuvių)", "lt", R.drawable.lt));
        countryNamesList.add(CountryNamesClass(56, "Luxembourgish (Liuksemburgiečių kalba)", "lb", R.drawable.lu));
        countryNamesList.add(CountryNamesClass(57, "Macedonian (Македонски)", "mk", R.drawable.mk));
        countryNamesList.add(CountryNamesClass(58, "Malagasy (Малгашки)", "mg", R.drawable.mg));
        countryNamesList.add(CountryNamesClass(59, "Malay (Melayu)", "ms", R.drawable.malay_flage));
        countryNamesList.add(CountryNamesClass(60, "Malayalam (മലയാളം)", "ml", R.drawable.india));
        countryNamesList.add(CountryNamesClass(61, "Maltese (Malti)", "mt", R.drawable.mt));
        countryNamesList.add(CountryNamesClass(62, "Maori (Maori)", "mi", R.drawable.india));
        countryNamesList.add(CountryNamesClass(63, "Marathi (Marathi)", "mr", R.drawable.india));
        countryNamesList.add(CountryNamesClass(64, "Mongolian (Монгол хэл дээр)", "mn", R.drawable.mn));
        countryNamesList.add(CountryNamesClass(65, "Myanmar (Myanmar)", "my", R.drawable.mm));
        countryNamesList.add(CountryNamesClass(66, "Nepali (नेपाली)", "ne", R.drawable.nepal));
        countryNamesList.add(CountryNamesClass(67, "Norwegian (norsk)", "no", R.drawable.sj));
        countryNamesList.add(CountryNamesClass(68, "Nyanja (Nyanja)", "ny", R.drawable.african));
        countryNamesList.add(CountryNamesClass(69, "Pashto (پښتو)", "ps", R.drawable.afghan_flag));
        countryNamesList.add(CountryNamesClass(70, "Persian (فارسي)", "fa", R.drawable.iran_flag));
        countryNamesList.add(CountryNamesClass(71, "Polish (Polskie)", "pl", R.drawable.sj));
        countryNamesList.add(CountryNamesClass(72, "Portuguese (Português)", "pt", R.drawable.portugal_flag));
        countryNamesList.add(CountryNamesClass(73, "Punjabi (ਪੰਜਾਬੀ)", "pa", R.drawable.india));
        countryNamesList.add(CountryNamesClass(74, "Romanian (Română)", "ro", R.drawable.ro));
        countryNamesList.add(CountryNamesClass(75, "Russian (русский)", "ru", R.drawable.ru));
        countryNamesList.add(CountryNamesClass(76, "Samoan (Samoa)", "sm", R.drawable.samoa));
        countryNamesList.add(CountryNamesClass(77, "Scots (Scots)", "gd", R.drawable.scotland_flag));
        countryNamesList.add(CountryNamesClass(78, "Serbian (Српски)", "sr", R.drawable.sk));
        countryNamesList.add(CountryNamesClass(79, "Sesotho (Sesotho)", "st", R.drawable.african));
        countryNamesList.add(CountryNamesClass(80, "Shona (Shona)", "sn", R.drawable.zim_flag));
        countryNamesList.add(CountryNamesClass(81, "Sindhi (سنڌي)", "sd", R.drawable.pk));
        countryNamesList.add(CountryNamesClass(82, "Sinhala (සිංහල)", "si", R.drawable.srilanka_flag));
        countryNamesList.add(CountryNamesClass(83, "Slovak (slovenský)", "sk", R.drawable.sk));
        countryNamesList.add(CountryNamesClass(84, "Slovenian (Slovenščina)", "sl", R.drawable.si));
        countryNamesList.add(CountryNamesClass(85, "Somali (Somali)", "so", R.drawable.so));
        countryNamesList.add(CountryNamesClass(86, "Spanish (Español)", "es", R.drawable.spanish_flag));
        countryNamesList.add(CountryNamesClass(87, "Sundanese (Sunda)", "su", R.drawable.id));
        countryNamesList.add(CountryNamesClass(88, "Swahili (Swahili)", "sw", R.drawable.ke));
        countryNamesList.add(CountryNamesClass(89, "Swedish (svenska)", "sv", R.drawable.se));
        countryNamesList.add(CountryNamesClass(90, "Tagalog (Tagalog)", "tl", R.drawable.ph));
        countryNamesList.add(CountryNamesClass(91, "Tajik (Тоҷикӣ)", "tg", R.drawable.tajik_flag));
        countryNamesList.add(CountryNamesClass(92, "Tamil (தமிழ்)", "ta", R.drawable.india));
        countryNamesList.add(CountryNamesClass(93, "Telugu (తెలుగు)", "te", R.drawable.india));
        countryNamesList.add(CountryNamesClass(94, "Thai (ภาษาไทย)", "th", R.drawable.th));
        countryNamesList.add(CountryNamesClass(95, "Turkish (Türk)", "tr", R.drawable.tr));
        countryNamesList.add(CountryNamesClass(96, "Ukrainian (Українська)", "uk", R.drawable.ua));
        countryNamesList.add(CountryNamesClass(97, "Urdu (اردو)", "ur", R.drawable.pk));
        countryNamesList.add(CountryNamesClass(98, "Uzbek (O zbek)", "uz", R.drawable.uz));
        countryNamesList.add(CountryNamesClass(99, "Vietnamese (Tiếng Việt)", "vi", R.drawable.vn));
        countryNamesList.add(CountryNamesClass(100, "Welsh (Welsh)", "cy", R.drawable.wales));
        countryNamesList.add(CountryNamesClass(101, "Xhosa (Xhosa)", "xh", R.drawable.african));
        countryNamesList.add(CountryNamesClass(102, "Yiddish (אידיש)", "yi", R.drawable.hebrew));
        countryNamesList.add(CountryNamesClass(103, "Yoruba (Yoruba)", "yo", R.drawable.hausa));
        countryNamesList.add(CountryNamesClass(104, "Zulu (isiZulu)", "zu", R.drawable.african));

        // The returned list is a new instance on each call, so modifying it does not alter what
        // the next caller gets.
        return countryNamesList
    }

    /**
     * Output follows the order of countryCodes, not the table's order; codes missing from the
     * table are dropped, and a code repeated in countryCodes yields a repeated entry. The last
     * LanguageModel argument is true only where the code equals the stored "languageCode" value,
     * read with countryCodes[0] as the second argument to getString and also used if that call
     * yields null. Example: countryCodes ["en","fr","xx"] with "fr" stored gives English (false)
     * then French (true) and skips "xx"; if the call yields null, English is marked; if "es" is
     * stored, nothing is marked.
     */
    fun getCountriesForAppLanguage(mTinyDb: TinyDB,countryCodes: List<String>):ArrayList<LanguageModel>{
        // Table from language code to a Triple whose second part becomes the label and third part
        // the flag id; it holds 19 codes, the 17 of the fixed overload plus "es" and "th", so only
        // these codes can appear in the result.
        val languageFlags = mapOf(
            "en" to Triple("English", "English (En)", R.drawable.gb_eng),
            "af" to Triple("Afrikaans", "Afrikaans (Afrikaans)", R.drawable.african),
            "ar" to Triple("Arabic", "Arabic (عربى)", R.drawable.sa),
            "bn" to Triple("Bengali", "Bengali (বাংলা)", R.drawable.bd),
            "cs" to Triple("Czech", "Czech (češki)", R.drawable.cs_flag),
            "zh" to Triple("Chinese", "Chinese (中文)", R.drawable.cn),
            "da" to Triple("Danish", "Danish (Danish)", R.drawable.danish),
            "nl" to Triple("Dutch", "Dutch (Nederlands)", R.drawable.nl),
            "fr" to Triple("French", "French (français)", R.drawable.fr),
            "de" to Triple("German", "German (Deutsch)", R.drawable.de),
            "hi" to Triple("Hindi", "Hindi (हिंदी)", R.drawable.india),
            "id" to Triple("Indonesian", "Indonesian (Indonesian)", R.drawable.id),
            "it" to Triple("Italian", "Italian (italiano)", R.drawable.it),
            "ja" to Triple("Japanese", "Japanese (日本人)", R.drawable.jp),
            "ko" to Triple("Korean", "Korean (한국어)", R.drawable.kr),
            "ms" to Triple("Malay", "Malay (Melayu)", R.drawable.malay_flage),
            "ur" to Triple("Urdu", "Urdu (اردو)", R.drawable.pk),
            "es" to Triple("Spanish", "Spanish (Español)", R.drawable.es),
            "th" to Triple("Thai", "Thai (ภาษาไทย)", R.drawable.th)
        )

        // Starts empty and stays empty when no code in countryCodes is in the table.
        val languagesList = ArrayList<LanguageModel>()
        // For an empty countryCodes this loop never runs, so countryCodes[0] is never evaluated
        // and no index error can occur; otherwise getString is called once per matched code inside
        // the loop, so the stored value is read again for every entry rather than once, and the ?:
        // fallback covers a null result on each read.
        countryCodes.forEach { code ->
            languageFlags[code]?.let { (englishName, displayName, flagId) ->
                languagesList.add(
                    LanguageModel(
                        displayName,
                        code,
                        flagId,
                        if((mTinyDb.getString("languageCode",countryCodes[0])?:countryCodes[0])==code)true else false
                    )
                )
            }
        }
        // May be empty, and may hold fewer entries than countryCodes when some codes are unknown
        // to the table.
        return languagesList
    }
}

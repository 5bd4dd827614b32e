package com.melvatec.pharmacysubapp.utils.extentions;

import regex.StringsKt;

import java.util.Locale;

public final class StringExtentionsKt {
    public static final String turkishCharFix(String str) {
        str.getClass();
        // Replacing dotted and dotless capitals first gives locale-independent results, for
        // example "ISPARTA" to "ısparta" and "İZMİR" to "izmir".
        String lowerCase = StringsKt.replaceString(StringsKt.replaceString(str, "I", "ı"), "İ", "i").toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        return lowerCase;
    }
}

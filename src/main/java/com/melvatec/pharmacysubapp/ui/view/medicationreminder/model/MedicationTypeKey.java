/*
 * Normalizes free-form stored medication type strings to eight fixed keys and turns them into
 * user-facing labels. toDisplayName always routes through fromStoredKey first, so trimming, case
 * folding and the OTHER fallback apply to both methods.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.model;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class MedicationTypeKey {

    public static final MedicationTypeKey INSTANCE = new MedicationTypeKey();

    private MedicationTypeKey() {
    }

    // Normalizes a stored type to one of the known keys; anything else maps to OTHER.
    public static String fromStoredKey(String medicationType) {
        // Trimming happens before upper-casing, so " tablet " becomes "TABLET". A null input is
        // treated as the empty string, which matches no case and so returns OTHER.
        String normalized = medicationType != null ? StringsKt.trim((CharSequence) medicationType).toString() : null;
        if (normalized == null) {
            normalized = "";
        }
        // Locale.ROOT keeps the upper-casing independent of the device locale, so the lowercase
        // "i" in "injection" still becomes the plain "I" that the INJECTION constant expects.
        String upperText = normalized.toUpperCase(Locale.ROOT);

        switch (upperText) {
            case TABLET:
            case CAPSULE:
            case SYRUP:
            case DROPS:
                return upperText;
            case INJECTION:
                return upperText;
            case INHALER:
                return upperText;
            case CREAM:
                return upperText;
            case OTHER:
                return upperText;
        }
        return OTHER;
    }

    /**
     * Labels are fixed Turkish strings rather than string resources. OTHER and any unrecognised
     * input share the last label.
     */
    public static String toDisplayName(String medicationType) {
        switch (fromStoredKey(medicationType)) {
            case TABLET:
                return "Hap";
            case CAPSULE:
                return "Kapsül";
            case SYRUP:
                return "Şurup";
            case INJECTION:
                return "İğne";
            case INHALER:
                return "Sprey";
            case DROPS:
                return "Damla";
            case CREAM:
                return "Krem";
        }
        return "Diğer";
    }

    public static final String TABLET = "TABLET";
    public static final String CAPSULE = "CAPSULE";
    public static final String SYRUP = "SYRUP";
    public static final String INJECTION = "INJECTION";
    public static final String INHALER = "INHALER";
    public static final String DROPS = "DROPS";
    public static final String CREAM = "CREAM";
    public static final String OTHER = "OTHER";
}

package regex;

/** Text helpers under their short names (kotlin.text.StringsKt). */
public final class k_2 {
    private k_2() {
    }

    /** The first character of the text, or null for empty text. */
    public static Character K(CharSequence text) {
        return kotlin.text.StringsKt.firstOrNull(text);
    }
}

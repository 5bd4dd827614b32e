package com.bumptech.glide;

/** String checks the screens share. */
public final class c_2 {
    private c_2() {
    }

    /** Whether text holds anything other than whitespace (null is empty). */
    public static boolean u(CharSequence text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** The text as an Editable, as an EditText's text is set from a stored value. */
    public static android.text.Editable B(String text) {
        return android.text.Editable.Factory.getInstance().newEditable(text);
    }

    /**
     * The text as a URL slug: Turkish letters folded to ASCII, lower case, runs of blanks as one
     * '-'. Example: "Çok Güzel Şarkı" gives "cok-guzel-sarki".
     */
    public static String r(String text) {
        StringBuilder folded = new StringBuilder();
        for (char c : text.toCharArray()) {
            int i = "çğıöşüÇĞİÖŞÜ".indexOf(c);
            folded.append(i < 0 ? c : "cgiosucgiosu".charAt(i));
        }
        return folded.toString().toLowerCase(java.util.Locale.ROOT).trim().replaceAll("\\s+", "-").replaceAll("-+", "-");
    }

    /** The part after the last '/', or the whole text without one. Example: "shorts/abc" gives "abc". */
    public static String y(String text) {
        return text.substring(text.lastIndexOf('/') + 1);
    }
}

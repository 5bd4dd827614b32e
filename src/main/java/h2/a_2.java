package h2;

/** String joins the compiled code calls for its templates. */
public final class a_2 {
    private a_2() {
    }

    public static String i(String prefix, Object value) {
        return prefix + value;
    }

    public static String j(String first, String second, String third) {
        return first + second + third;
    }

    public static String l(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}

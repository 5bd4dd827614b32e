package app.analytics;

/** The Facebook SDK's argument checks (com.facebook.internal.Validate) as RequestLogger calls them. */
public final class Validate {
    private Validate() {
    }

    /** Returns arg; throws IllegalArgumentException naming name when arg is null or empty. */
    public static String notNullOrEmpty(String arg, String name) {
        return com.facebook.internal.Validate.notNullOrEmpty(arg, name);
    }
}

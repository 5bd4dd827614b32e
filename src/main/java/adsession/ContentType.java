/*
 * Enumerates ad content kinds, each carrying a lowercase label that toString returns instead of
 * the constant name.
 */
package adsession;

public enum ContentType {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    private final String typeString;

    ContentType(String typeString) {
        this.typeString = typeString;
    }

    public String toString() {
        return this.typeString;
    }
}

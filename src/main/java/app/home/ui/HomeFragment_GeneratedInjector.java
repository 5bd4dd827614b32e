package app.home.ui;

/**
 * Injection entry for HomeFragment. The fragment component implements it; the Hilt base class casts its
 * generated component to this type and then sets the fragment's fields itself.
 */
public interface HomeFragment_GeneratedInjector {
}

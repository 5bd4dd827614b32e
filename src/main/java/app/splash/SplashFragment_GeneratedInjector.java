package app.splash;

/**
 * Injection entry for SplashFragment. The fragment component implements it; the Hilt base class casts its
 * generated component to this type and then sets the fragment's fields itself.
 */
public interface SplashFragment_GeneratedInjector {
}

package config;

/**
 * Settings object handed to PreferencesStorage by the application component; it carries no
 * members the app reads.
 */
public final class Config {
}

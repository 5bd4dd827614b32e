package app.di.retained;

/**
 * Hilt entry-point marker the retained (feature) component implements; it declares no members.
 */
public interface RetainedEntryPoint {
}

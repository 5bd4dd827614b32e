package app.di.manager;

/**
 * Hilt entry-point marker the retained (feature) component implements; it declares no members.
 */
public interface RetainedStateEntryPoint {
}

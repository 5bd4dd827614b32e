package app.di.component;

/**
 * Hilt entry-point marker the application component implements; it declares no members.
 */
public interface ComponentMarker {
}

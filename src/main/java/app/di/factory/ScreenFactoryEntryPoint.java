package app.di.factory;

/**
 * Hilt entry-point marker the view-model (screen) component implements; it declares no members.
 */
public interface ScreenFactoryEntryPoint {
}

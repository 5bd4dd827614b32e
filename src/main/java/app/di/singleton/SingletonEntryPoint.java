package app.di.singleton;

/**
 * Hilt entry-point marker the application component implements; it declares no members.
 */
public interface SingletonEntryPoint {
}

package app.di.manager;

/**
 * Hilt entry-point marker the application component implements; it declares no members.
 */
public interface SingletonManagerEntryPoint {
}

package app.di.manager;

/**
 * Hilt entry-point marker the activity component implements; it declares no members.
 */
public interface ActivityManagerEntryPoint {
}

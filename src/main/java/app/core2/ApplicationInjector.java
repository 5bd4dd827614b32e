package app.core2;

/**
 * Injector role the singleton component takes on through EntryPointBase; it declares no members.
 */
public interface ApplicationInjector {
}

package app.core2;

/**
 * Environment's Kotlin companion object; it declares no members.
 */
public final class EnvironmentCompanion {
}

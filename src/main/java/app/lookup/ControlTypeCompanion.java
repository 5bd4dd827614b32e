package app.lookup;

/** The companion object of the app-section type enum (AppSectionType.Companion); callers use no member of it. */
public final class ControlTypeCompanion {
}

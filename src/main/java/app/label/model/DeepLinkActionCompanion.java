package app.label.model;

/** Companion holder of DeepLinkAction; it has no members. */
public final class DeepLinkActionCompanion {
}

package app.di.activity;

/**
 * Hilt's activity-module role passed to the activity component's constructor, which does not keep
 * it; it declares no members.
 */
public final class ActivityHolder {
}

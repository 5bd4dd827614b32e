package app.codec;

/**
 * The settings module instance of the view-model component; it carries no state of its own.
 */
public final class SettingsStore {

    public SettingsStore() {
    }
}

package series.settings;

/** The animation the parsed values belong to; the readers only pass it along. */
public final class Settings {
}

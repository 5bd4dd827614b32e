package app.cookie;

/** Names the log line of a failed 'kid' id. */
public final class IdentifierGenerator {
    private IdentifierGenerator() {
    }
}

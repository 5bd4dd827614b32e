package analytics2;

/**
 * The kind of user an analytics event is sent for; the value is what the event carries.
 */
public enum UserLevel {
    ANONYMOUS("anonymous");

    private final String value;

    UserLevel(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}

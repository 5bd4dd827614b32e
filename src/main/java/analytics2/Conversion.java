package analytics2;

/**
 * A goal the user reached (a purchase, a sign-up ...), with its value and currency when it has one.
 */
public final class Conversion {
    public final String id;
    public final String type;
    public final Number value;
    public final String currency;

    public Conversion(String id, String type, Number value, String currency) {
        this.id = id;
        this.type = type;
        this.value = value;
        this.currency = currency;
    }
}

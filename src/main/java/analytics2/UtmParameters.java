package analytics2;

/**
 * The campaign a visit came from, read from the utm_* parameters of the opening link.
 */
public final class UtmParameters {
    public final String source;
    public final String medium;
    public final String campaign;
    public final String content;
    public final String term;

    public UtmParameters(String source, String medium, String campaign, String content, String term) {
        this.source = source;
        this.medium = medium;
        this.campaign = campaign;
        this.content = content;
        this.term = term;
    }
}

package params;

/** Takes name/value pairs one at a time (the form encoder writes them as name=value). */
public interface ParameterSink {
    void add(String name, String value);
}

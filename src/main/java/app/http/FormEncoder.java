/*
 * Collects form-style name=value strings into a list, URL-encoding each value as UTF-8 while
 * leaving the name as given.
 */
package app.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import params.ParameterSink;

public final class FormEncoder implements ParameterSink {

    public final ArrayList pairs;

    public FormEncoder(ArrayList pairs) {
        this.pairs = pairs;
    }

    @Override
    public final void add(String name, String value) {
        try {
            value.getClass();
            // Example: add("q", "a b&c") appends "q=a+b%26c"; a null value throws before anything
            // is added.
            this.pairs.add(String.format(Locale.US, "%s=%s", Arrays.copyOf(new Object[]{name, URLEncoder.encode(value, "UTF-8")}, 2)));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is guaranteed by Java, so this checked exception is rethrown unwrapped
            // rather than declared.
            throw FormEncoder.<RuntimeException>sneakyThrow(e);
        }
    }

    public FormEncoder() {
        // Starts with a fresh empty list.
        this(new ArrayList());
    }

    // Rethrows a checked exception unchanged, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

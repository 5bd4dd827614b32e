/*
 * Holds a shared, untyped list of items that callers fill and read directly.
 */
package ads.omid;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class IdentifierRegistry {
    public final ArrayList items = new ArrayList();

    static {
        Pattern.compile("^[a-zA-Z0-9 ]+$");
    }
}

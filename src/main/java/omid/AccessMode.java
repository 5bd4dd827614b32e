/*
 * Maps four access-mode constants to string names and back; the static block builds the reverse
 * lookup once when the class loads, using a plain loop below Android N and a stream collector from
 * N on, and fromName only reads it.
 */
package omid;

import android.os.Build;

import java.util.Arrays;
import java.util.function.Function;
import java.util.stream.Collectors;

import java.util.HashMap;
import java.util.Map;

import checks.Checks;

public enum AccessMode {
    LIMITED("limited"),
    DOMAIN("domain"),
    CREATIVE("creative"),
    FULL("full"),
    ;

    private final String name;

    private static Map<String, AccessMode> reverseLookupNames;

    static {
        // On a duplicate name the lookup map is left unset.
        fill:
        {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Map<String, AccessMode> newMap = new HashMap<>();
                for (AccessMode am : AccessMode.values()) {
                    if (newMap.put(am.getName(), am) != null) {
                        Checks.reportDuplicateKey("Duplicate key");
                        break fill;
                    }
                }
                reverseLookupNames = newMap;
            } else {
                // On these versions Collectors.toMap throws IllegalStateException on a duplicate
                // name instead of leaving the map unset.
                reverseLookupNames = Arrays
                        .stream(AccessMode.values())
                        .collect(Collectors.toMap(AccessMode::getName, Function.identity()));
            }
        }
    }

    AccessMode(String name) {
        this.name = name;
    }

    public static AccessMode fromName(String name) {
        // Returns null for a name with no matching constant.
        return reverseLookupNames.get(name);
    }

    public String getName() {
        return this.name;
    }
}

/*
 * Holds a shared library set; getLibraries returns a read-only view of it, obtained while holding
 * the set's lock.
 */
package useragent;

import java.util.Collections;

import java.util.HashSet;
import java.util.Set;

public final class LibraryRegistry {
    public static volatile LibraryRegistry INSTANCE;
    public final HashSet libraries = new HashSet();

    public final Set getLibraries() {
        synchronized (this.libraries) {
            return Collections.unmodifiableSet(this.libraries);
        }
    }
}

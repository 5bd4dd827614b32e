/*
 * Builds a user-agent string of space-separated name/version tokens. The constructor formats the
 * given set once and caches the result. getUserAgent appends the tokens for the registry's
 * libraries only when that set is non-empty.
 */
package useragent;

import java.util.Collections;

import java.util.Iterator;
import java.util.Set;

public final class UserAgentProvider {
    private final String javaSDKVersionUserAgent;
    private final LibraryRegistry gamesSDKRegistrar;

    public UserAgentProvider(Set set, LibraryRegistry libraryRegistry) {
        this.javaSDKVersionUserAgent = buildUserAgent(set);
        this.gamesSDKRegistrar = libraryRegistry;
    }

    public static String buildUserAgent(Set set) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            // Each element must be a LibraryVersion; any other element type makes this cast throw
            // ClassCastException.
            LibraryVersion libraryVersion = (LibraryVersion) iterator.next();
            builder.append(libraryVersion.getLibraryName());
            builder.append('/');
            builder.append(libraryVersion.getVersion());
            // A space goes only between tokens, so {a 1, b 2} gives "a/1 b/2" in the set's
            // iteration order; an empty set gives "".
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    public final String getUserAgent() {
        LibraryRegistry libraryRegistry = this.gamesSDKRegistrar;
        Set libraries;
        synchronized (libraryRegistry.libraries) {
            libraries = Collections.unmodifiableSet(libraryRegistry.libraries);
        }
        // With no registered libraries, the cached string is returned unchanged, so no trailing
        // space is added.
        if (libraries.isEmpty()) {
            return this.javaSDKVersionUserAgent;
        }
        return this.javaSDKVersionUserAgent + " " + buildUserAgent(this.gamesSDKRegistrar.getLibraries());
    }
}

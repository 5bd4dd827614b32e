package s4;

import java.security.MessageDigest;

/** Adds an option's value to a cache key digest. */
public interface DigestUpdater {
    void updateDigest(byte[] data, Object state, MessageDigest digest);
}

package w4;

import java.security.MessageDigest;

/** A pooled message digest for hashing cache keys. */
public final class DigestContainer {
    public final MessageDigest digest;

    public DigestContainer(MessageDigest digest) {
        this.digest = digest;
    }
}

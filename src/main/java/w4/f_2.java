/*
 * Pairs a MessageDigest with a StateVerifier of its own, so that Glide's FactoryPools can keep
 * instances as Poolable elements and hand them out again.
 */
package w4;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

/**
 * A pooled SHA-256 digest, borrowed to compute one cache key.
 */
public final class f_2 implements FactoryPools.Poolable {
    public final MessageDigest a;

    private final StateVerifier stateVerifier = StateVerifier.newInstance();

    public f_2(MessageDigest digest) {
        this.a = digest;
    }

    @Override
    public StateVerifier getVerifier() {
        return this.stateVerifier;
    }
}

/*
 * Glide's pool calls create when it needs a new f_2, which is built on a fresh SHA-256 digest.
 */
package r9;

import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import w4.f_2;

/**
 * Makes the pooled SHA-256 digests.
 */
public final class j_2 implements FactoryPools.Factory<f_2> {
    @Override
    public f_2 create() {
        try {
            return new f_2(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            // create cannot throw checked exceptions, so the lookup failure is wrapped.
            throw new RuntimeException(e);
        }
    }
}

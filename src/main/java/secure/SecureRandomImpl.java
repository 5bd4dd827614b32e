package secure;

import java.security.SecureRandom;
import java.util.Random;

import random2.AbstractRandom;

/** The random source on API 34 and later: one SecureRandom. */
public final class SecureRandomImpl extends AbstractRandom {
    private final SecureRandom random = new SecureRandom();

    @Override
    public Random getRandom() {
        return random;
    }
}

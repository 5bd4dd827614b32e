/*
 * Stands in for Random2 in serialized form; on reading, readResolve replaces it with the shared
 * RandomHolder.RANDOM2.
 */
package random2;

import java.io.Serializable;

public final class RandomProxy implements Serializable {

    public static final RandomProxy INSTANCE = new RandomProxy();

    private final Object readResolve() {
        return RandomHolder.RANDOM2;
    }
}

/*
 * Serializable front that forwards its calls to the shared IMPL chosen in RandomHolder. Writing it
 * stores RandomProxy instead, and reading the proxy back yields RandomHolder.RANDOM2.
 */
package random2;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class Random2 extends RandomHolder implements Serializable {

    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        // Rejects streams that hold this class directly rather than the proxy.
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        return RandomProxy.INSTANCE;
    }

    @Override
    public final int nextBits(int bitCount) {
        return IMPL.nextBits(bitCount);
    }

    @Override
    public final int nextInt() {
        return IMPL.nextInt();
    }

    @Override
    public final int nextInt(int until) {
        return IMPL.getRandom().nextInt(until);
    }

    @Override
    public final int nextInt(int from, int until) {
        // Uses the range logic IMPL inherits, which draws through IMPL's own nextBits and nextInt.
        return IMPL.nextInt(from, until);
    }

    public Random2() {
        super(0);
    }
}

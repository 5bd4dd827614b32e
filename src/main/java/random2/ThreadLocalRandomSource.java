/*
 * Supplies AbstractRandom with the object returned by randoms.get on each call, cast to
 * java.util.Random.
 */
package random2;

import com.google.android.gms.common.api.internal.l1_2;

import java.util.Random;

public final class ThreadLocalRandomSource extends AbstractRandom {

    public final l1_2 randoms = new l1_2(20);

    @Override
    public final Random getRandom() {
        Object obj = this.randoms.get();
        return (Random) obj;
    }
}

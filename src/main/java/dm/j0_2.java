package dm;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The default dispatcher (CPU-bound work such as mapping lists). */
public final class j0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private j0_2() {
    }
}

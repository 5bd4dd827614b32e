package sm;

import java.util.concurrent.Executor;

/**
 * A call whose callbacks are handed to the executor a.
 */
public final class n {
    public Executor a;
}

package threads;

import kotlin.coroutines.CoroutineContext;

/**
 * The thread-local values saved when a coroutine context is entered, one slot per element, so
 * they can be put back when it is left; size counts the slots in use.
 */
public class ThreadState {
    public CoroutineContext context;
    public Object[] values;
    public ThreadLocalElement[] elements;
    public int size;
}

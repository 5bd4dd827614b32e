package threads;

/**
 * A coroutine-context element that carries a value for a thread-local: the value set while the
 * coroutine runs and the thread-local it goes into.
 */
public class ThreadLocalElement {
    public Object value;
    public ThreadLocal threadLocal;
}

package j$.lang;

import java.util.function.Consumer;

/** Stand-in: the desugared library's default Iterable methods (D8 writes these names; no jar serves them), as b1_2 calls them. */
public final class Iterable$_CC {
    private Iterable$_CC() {
    }

    public static void $default$forEach(Iterable iterable, Consumer action) {
        for (Object item : iterable) {
            action.accept(item);
        }
    }
}

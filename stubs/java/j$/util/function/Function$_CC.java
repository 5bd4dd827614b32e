package j$.util.function;

import java.util.function.Function;

/**
 * Stand-in for the desugared Java library's Function companion: the default and static methods
 * of java.util.function.Function.
 */
public final class Function$_CC {
    private Function$_CC() {
    }

    public static <T> Function<T, T> identity() {
        return Function.identity();
    }

    public static Function $default$andThen(Function self, Function after) {
        return value -> after.apply(self.apply(value));
    }

    public static Function $default$compose(Function self, Function before) {
        return value -> self.apply(before.apply(value));
    }
}

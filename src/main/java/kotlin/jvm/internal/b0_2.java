package kotlin.jvm.internal;

/** The function-arity check the decompiled coroutine helpers call before invoking a block (TypeIntrinsics). */
public final class b0_2 {
    private b0_2() {
    }

    public static Object c(int arity, Object block) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity);
    }
}

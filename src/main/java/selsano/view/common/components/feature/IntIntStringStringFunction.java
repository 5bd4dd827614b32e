/*
 * A four-argument function that only checks its arguments and returns kotlin.Unit. The first two
 * arguments must be Integers and the last two non-null Strings. Both branches of the kind switch
 * do the same checks.
 */
package selsano.view.common.components.feature;

import kotlin.jvm.functions.Function4;

public final class IntIntStringStringFunction implements Function4 {
    public final int kind;

    public IntIntStringStringFunction(int kind) {
        super();
        this.kind = kind;
    }

    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        // A null first or second argument throws NullPointerException when it is unboxed, and a
        // wrong type throws ClassCastException.
        int kind = this.kind;
        ((Integer)first).intValue();
        ((Integer)second).intValue();
        String firstText = (String)third;
        String secondText = (String)fourth;
        switch (kind) {
            case 0: {
                firstText.getClass();
                secondText.getClass();
                return kotlin.Unit.INSTANCE;
            }

        }

        firstText.getClass();
        secondText.getClass();
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Declares reflective operations on a callable. It can be invoked positionally or by a map of
 * arguments, and it reports its parameters, return type, type parameters, k_2 visibility and
 * modifier flags.
 */
package zl;

import java.util.List;
import java.util.Map;

public interface b_2 extends a_2 {
    Object call(Object... args);

    Object callBy(Map args);

    List getParameters();

    j_2 getReturnType();

    List getTypeParameters();

    k_2 getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}

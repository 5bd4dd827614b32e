package zl;

import tl.Function1;

/**
 * get takes one receiver, matching the single argument of Function1.
 */
public interface h_2 extends i_2, Function1 {
    Object get(Object receiver);
}

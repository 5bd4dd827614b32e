package zl;


/**
 * get takes one receiver, matching the single argument of kotlin.jvm.functions.Function1.
 */
public interface h_2 extends i_2, kotlin.jvm.functions.Function1 {
    Object get(Object receiver);
}

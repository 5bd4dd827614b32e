package zl;


/**
 * Joins f_2 and a no-argument kotlin.jvm.functions.Function0, and declares nothing itself.
 */
public interface g_2 extends f_2, kotlin.jvm.functions.Function0 {}

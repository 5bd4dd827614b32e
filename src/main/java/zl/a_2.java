package zl;

/**
 * The root of the callable descriptions (b_2): an element that may carry annotations.
 */
public interface a_2 {
}

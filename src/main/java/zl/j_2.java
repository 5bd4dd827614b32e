package zl;

/**
 * The type b_2.getReturnType() describes.
 */
public interface j_2 {
}

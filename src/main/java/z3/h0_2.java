package z3;

/**
 * The result that resultFor hands back for every parameter holder.
 */
public final class h0_2 {
}

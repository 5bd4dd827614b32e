package f9;

/** A network-type listener: the estimate (a) it updates. */
public final class v_2 {
    public final x_2 a;

    public v_2(x_2 a) {
        this.a = a;
    }
}

package i;

/** An advertising id look-up's result: a the id, c whether limit ad tracking is on. */
public final class e_2 {
    public final String a;
    public final boolean c;

    public e_2(String a, boolean c) {
        this.a = a;
        this.c = c;
    }
}

package a2;

/** A destination (a) that matched a deep-link request, with how specific the match is (b). */
public final class a0_2 implements Comparable<a0_2> {
    public final b0_2 a;
    public final int b;

    public a0_2(b0_2 a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public int compareTo(a0_2 other) {
        return Integer.compare(b, other.b);
    }
}

package n4;

/**
 * The shared parameter holder that obtain fills: two values, two objects, three more values.
 */
public final class b_2 {
    public float a;
    public float b;
    public Object c;
    public Object d;
    public float e;
    public float f;
    public float g;
}

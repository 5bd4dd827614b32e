package p5;

/** Makes a new pooled object. */
public interface ObjectFactory {
    Object create();
}

package androidx.recyclerview.widget;

/** Told that a broadcast it registered for arrived (k). */
public interface i0_2 {
    void k();
}

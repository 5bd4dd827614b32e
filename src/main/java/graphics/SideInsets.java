package graphics;

/** androidx's Insets under the name the push SDK's popup reads: the four sides in pixels. */
public final class SideInsets {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public SideInsets(androidx.core.graphics.Insets insets) {
        this.left = insets.left;
        this.top = insets.top;
        this.right = insets.right;
        this.bottom = insets.bottom;
    }
}

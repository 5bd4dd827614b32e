/*
 * Four gradient values, a start and end float and a start and end colour; copyFrom overwrites all
 * four from another state.
 */
package app.gradient;

@SuppressWarnings({"unused", "NewApi", "PackageName"})
public final class GradientState {

    public final void copyFrom(GradientState other) {
        this.startValue = other.startValue;
        this.startColor = other.startColor;
        this.endColor = other.endColor;
        this.endValue = other.endValue;
    }

    public float startValue;
    public int startColor;
    public int endColor;
    public float endValue;
}

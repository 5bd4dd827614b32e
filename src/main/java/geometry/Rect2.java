/*
 * Immutable axis-aligned rectangle with its center fixed at construction and a containment test
 * that includes the edges.
 */
package geometry;

public final class Rect2 {
  public final double left;
  public final double top;
  public final double right;
  public final double bottom;
  public final double centerX;
  public final double centerY;

  // Horizontal bounds come first, then the vertical ones.
  public Rect2(double left, double right, double top, double bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    // Example: left 0 and right 10 give centerX 5.
    this.centerX = (left + right) / 2;
    this.centerY = (top + bottom) / 2;
  }

  public final boolean contains(double x, double y) {
    // Points on the edges count as inside. If left exceeds right or top exceeds bottom, no point
    // is ever contained.
    return left <= x && x <= right && top <= y && y <= bottom;
  }
}

/*
 * A text view that measures itself as a square of its larger side and shifts its content so it
 * sits centred in the added space.
 */
package app.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

public final class RotatedTextView extends TextView {

    public int offsetX;
    public int offsetY;

    public RotatedTextView(Context context) {
        super(context);
    }

    @Override
    public void draw(Canvas canvas) {
        // Integer halving drops the odd pixel, so a difference of 121 shifts the content by 60.
        canvas.translate((float) (this.offsetX / 2), (float) (this.offsetY / 2));
        super.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        int max = Math.max(width, height);
        if (width > height) {
            // Example: a text 200 wide and 80 high gives offsetY 120 and a 200 by 200 view, and
            // draw then shifts the content down by 60.
            this.offsetY = width - height;
            this.offsetX = 0;
        } else {
            this.offsetY = 0;
            this.offsetX = height - width;
        }

        this.setMeasuredDimension(max, max);
    }
}

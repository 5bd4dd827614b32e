package widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/** The AppCompat check box under the name the Material theme check box extends. */
public class ClickHandler extends AppCompatCheckBox {
    public ClickHandler(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}

/*
 * A bottom navigation bar that maps each tagged MenuButtonView in its bottom menu to an
 * ExploreDestination and tracks one selected button. The constructor inflates one of two layouts
 * and collects the buttons into the ordered buttons map. It gives each button a click dispatcher
 * built from this view and its destination, and gives the optional live button its own handler.
 * setCurrentMenu moves the selected look from the previous button to the one mapped to a
 * destination. The function passed to setOnClickListener is kept in onMenuSelectedListener.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.ImageTextBinding;
import kotlin.jvm.functions.Function1;
import com.lorlemex.norlavik.namazmodule.view.base.ClickDispatcher;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import selsano.view.R;
import styleable.StyleableIds;

public final class MenuView extends LinearLayout {
    public static final int $stable = 0;
    /**
     * Keyed by destination in child order. A later child with the same tag replaces the earlier
     * button but keeps the first entry's position.
     */
    public final LinkedHashMap buttons;
    public final LinearLayout bottomMenu;
    public Function1 onMenuSelectedListener;
    /**
     * Null until setCurrentMenu runs, or after it was given a destination with no button.
     */
    public MenuButtonView currentButton;

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.buttons = new LinkedHashMap<>();
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableIds.menuViewAttrs, 0, 0);
        // Index 7 picks the layout: 0 gives view_menu, any other value gives view_menu_galvanix.
        // Both must contain llBottomMenu.
        int menuType = attributes.getInt(7, 0);
        attributes.recycle();
        int layout = menuType == 0 ? R.layout.view_menu : R.layout.view_menu_galvanix;
        // Inflating with attach true returns this view, so findViewById searches the newly
        // inflated layout for the bottom menu.
        View menuView = LayoutInflater.from(context).inflate(layout, this, true).findViewById(R.id.llBottomMenu);
        this.bottomMenu = (LinearLayout)menuView;
        this.buttons.clear();
        // Each menu button names its destination in its tag (view_menu, view_menu_galvanix).
        Function1<View, Object> registerButton = child -> {
            if (child instanceof MenuButtonView && child.getTag() != null) {
                // valueOf throws IllegalArgumentException for a tag that is not an exact constant
                // name, so every tagged MenuButtonView must carry one. Other children and untagged
                // buttons are ignored.
                this.buttons.put(ExploreDestination.valueOf((String) child.getTag()), child);
            }
            return kotlin.Unit.INSTANCE;
        };
        int i = 0;

        // Only direct children of the bottom menu are scanned; buttons nested deeper are not
        // registered.
        for (int childCount = this.bottomMenu.getChildCount(); i < childCount; ++i) {
            View child = this.bottomMenu.getChildAt(i);
            if (child != null) {
                registerButton.invoke(child);
            }
        }

        for (Map.Entry entry : (Set<Map.Entry>)this.buttons.entrySet()) {
            ExploreDestination destination = (ExploreDestination)entry.getKey();
            MenuButtonView buttonView = (MenuButtonView)entry.getValue();
            buttonView.setOnClickListener(new ClickDispatcher(this, destination, buttonView, 4));
        }

        // The live button is optional; it gets its handler only when the chosen layout has flLive.
        FrameLayout liveButton = (FrameLayout)this.bottomMenu.findViewById(R.id.flLive);
        if (liveButton != null) {
            liveButton.setOnClickListener(new DispatchClickListener(this, 13));
        }
    }

    /** The main activity asks the bar whether it is shown before padding the content for it. */
    public final boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * This overload takes a function rather than a View.OnClickListener, so it leaves the view's
     * own click listener alone and only stores the callback.
     */
    public final void setOnClickListener(Function1 listener) {
        this.onMenuSelectedListener = listener;
    }

    /**
     * Deselects first, then selects. A destination with no button leaves nothing selected; the
     * same destination again reapplies the same look.
     */
    public final void setCurrentMenu(ExploreDestination destination) {
        MenuButtonView current = this.currentButton;
        if (current != null) {
            current.deselect();
        }

        MenuButtonView button = (MenuButtonView)this.buttons.get(destination);
        this.currentButton = button;
        if (button != null) {
            ImageTextBinding buttonBinding = button.binding;
            buttonBinding.imageView.setBackgroundResource(button.selectedBackgroundRes);
            // -1 is 0xFFFFFFFF, opaque white, used for both the icon filter and the label;
            // deselect undoes both.
            buttonBinding.imageView.setColorFilter(-1);
            AppCompatTextView label = buttonBinding.textView;
            label.setTextColor(-1);
            label.setTypeface(null, Typeface.BOLD);
        }
    }
}

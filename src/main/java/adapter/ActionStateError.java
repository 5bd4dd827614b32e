package adapter;

import java.util.List;

/**
 * The text-pair list's adapter as its rows (app.list.ItemViewHolder, ItemClickListener) read it:
 * the shown items, and the handler a row click hands the item at the row's position to.
 */
public class ActionStateError {
    public Object handler;
    public List<Object> items;
}

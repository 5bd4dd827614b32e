package app.discover;

/**
 * Base of the discover list rows: DiscoverItem, HeaderItem and NoItem.
 */
public abstract class ListItem {
}

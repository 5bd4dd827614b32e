package navigation.pages;

/**
 * The companion PageRoute exposes as PageRoute.Companion. No caller reads a member of it yet.
 */
public final class PageRouteCompanion {
}

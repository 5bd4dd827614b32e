package app.ui.sheet;

/**
 * The companion object of RecommendedContentBottomSheet (its Companion field); it holds no members, the sheet's constants
 * are static fields of the sheet itself.
 */
public final class RecommendedContentCompanion {
}

package app.feed2

import app.lookup.HomeSection

/**
 * The when-mapping table of the home rows' parent section (HomeClickHandler kind 8), indexed by
 * ordinal: the four show shelves (3, 12, 8, 9) open the series detail, the shorts shelves (5) the
 * shorts player (a "D-Short App" shelf's series; a "D-short" shelf is a row of short cards, see
 * applyListChanges); every other section (0) plays the item's url.
 */
object ViewTypeMappings {
    @JvmField
    val parentViewTypeMapping: IntArray = IntArray(HomeSection.values().size).also {
        it[HomeSection.CURRENT_SERIES.ordinal] = 3
        it[HomeSection.CURRENT_PROGRAMS.ordinal] = 12
        it[HomeSection.PR_AREA_SERIES.ordinal] = 8
        it[HomeSection.PR_AREA_PROGRAM.ordinal] = 9
        it[HomeSection.SHORTS.ordinal] = 5
        it[HomeSection.GALVANIX.ordinal] = 5
    }
}

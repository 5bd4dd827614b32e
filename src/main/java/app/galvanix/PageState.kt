/*
 * Pairs a GalvaNixHomeViewModel step with the app menu API state.
 */
package app.galvanix

import app.codec.MathUtil

data class PageState(
    val pageState: GalvaNixHomeViewModel.Step,
    val appMenuApiState: MathUtil
)

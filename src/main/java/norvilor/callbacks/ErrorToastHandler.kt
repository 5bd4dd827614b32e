/*
 * Resets the header with the false flag that RewardedAdShower set to true. It then shows p2 as a
 * message only when p1 is false.
 */
package norvilor.callbacks

import selsano.view.features.norvilor.presentation.NorviLorFragment

class ErrorToastHandler(
    val fragment: NorviLorFragment,
) : (Boolean?, String?) -> Unit {
    override fun invoke(
        p1: Boolean?,
        p2: String?
    ) {
        fragment.setHeaderTitle(null, false)
        // A null p1 counts as true and a null p2 is skipped, so neither case shows a message.
        if (!(p1 ?: true) && p2 != null) {
            fragment.mainActivity?.showMessage(p2)
        }
    }
}

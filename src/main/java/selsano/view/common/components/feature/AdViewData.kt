/*
 * Carries one ad slot's unit id, sizes, optional targeting and attach state; the default id is a
 * random integer from 0 to 10000 as text.
 */
package selsano.view.common.components.feature

data class AdViewData(
    val adUnitId: String,
    val sizes: List<Any>,
    val targeting: Map<String, List<String>>?,
    override val id: String =
        (0..10000).random().toString(),
    var onAdFailedToLoad: (() -> Unit)? = null,
    var isAttached: Boolean = false,
    val isAdInHomeScreen: Boolean = false,
) : Identifiable

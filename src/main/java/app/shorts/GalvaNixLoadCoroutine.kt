/*
 * Passes kind == 0 both to the follow-state update and to the pager's paging flag, with a null
 * combination sent as an empty name.
 */
package app.shorts

import selsano.view.features.galvanix.presentation.GalvaNixFragment

suspend fun GalvaNixFragment.GalvaNixLoadCoroutine(
    kind: Int,
    combination: String?,
) {
    val enabled = kind == 0
    val name = combination ?: ""
    GalvaNixFragment.updateFollowState(this, name, enabled)
    binding?.pager?.setPagingEnabled(enabled)
}

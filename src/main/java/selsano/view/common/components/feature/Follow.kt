/*
 * Keeps one follow button's state, picked from isActive at construction and replaced only through
 * r; the other overrides each build a fresh state carrying the follow icon or text resources.
 */
package selsano.view.common.components.feature

import com.obsalio.z0_2
import app.sections.ListFilter
import selsano.view.R

data class Follow(val isActive: Boolean) : z0_2(ListFilter.FOLLOWS) {

    private var state: ButtonState = if (isActive) b() else m()

    override fun k() = state

    override fun m() = InitialState(R.drawable.ic_plus)

    override fun a() =  ActivateState(R.drawable.ic_plus, R.string.follow)

    override fun f() = ActivatingState(R.string.following)

    override fun b() =  ActivatedState()

    override fun i() = DeactivateState(R.string.unfollow)

    override fun j() = DeactivatedState(R.string.unfollowed)

    /**
     * Compares against a newly built state, so the result depends on how ButtonState defines
     * equality.
     */
    override fun n() = state == a()

    override fun o() = state == i()

    override fun r(newState: ButtonState) {
        state = newState
    }
}

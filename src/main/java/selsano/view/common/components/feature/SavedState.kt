/*
 * Keeps the watch-later button state for the saved list filter: state starts activated or initial
 * from isActive, r replaces it and k reads it. The other overrides each build a new state with the
 * clock icon or the watch later, added, remove and removed texts. Equality, hash and text use only
 * isActive, so two instances in different current states still compare equal.
 */
package selsano.view.common.components.feature

import com.obsalio.z0_2
import selsano.view.R
import app.sections.ListFilter

class SavedState(val isActive: Boolean) : z0_2(ListFilter.SAVED) {

    var state: ButtonState =
        if (isActive) ActivatedState() else InitialState(R.drawable.ic_clock)

    override fun a(): ActivateState = ActivateState(R.drawable.ic_clock, R.string.watch_later)

    override fun b(): ActivatedState = ActivatedState()

    override fun f(): ActivatingState = ActivatingState(R.string.added)

    override fun i(): DeactivateState = DeactivateState(R.string.remove)

    override fun j(): DeactivatedState = DeactivatedState(R.string.removed)

    override fun k(): ButtonState = state

    override fun m(): InitialState = InitialState(R.drawable.ic_clock)

    /**
     * n and o test whether the current state equals a newly built activate or deactivate state
     * with the same resources.
     */
    override fun n(): Boolean =
        state == ActivateState(R.drawable.ic_clock, R.string.watch_later)

    override fun o(): Boolean = state == DeactivateState(R.string.remove)

    override fun r(state: ButtonState) {
        this.state = state
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavedState) return false

        if (isActive != other.isActive) return false

        return true
    }

    override fun hashCode(): Int {
        return isActive.hashCode()
    }

    override fun toString(): String {
        return "Saved(isActive=$isActive)"
    }
}

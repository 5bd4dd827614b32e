package com.obsalio

import app.sections.ListFilter
import selsano.view.common.components.feature.ActivateState
import selsano.view.common.components.feature.ActivatedState
import selsano.view.common.components.feature.ActivatingState
import selsano.view.common.components.feature.ButtonState
import selsano.view.common.components.feature.DeactivateState
import selsano.view.common.components.feature.DeactivatedState
import selsano.view.common.components.feature.InitialState

/**
 * The action a content card's button performs (follow, save) on the user list b. Each subclass
 * builds the button states it passes through and keeps the current one.
 */
abstract class z0_2(@JvmField val b: ListFilter) {

    /** The state offering the action. */
    abstract fun a(): ActivateState

    /** The state once the action is done. */
    abstract fun b(): ActivatedState

    /** The state while the action is being done. */
    abstract fun f(): ActivatingState

    /** The state offering to undo the action. */
    abstract fun i(): DeactivateState

    /** The state once the action is undone. */
    abstract fun j(): DeactivatedState

    /** The current state. */
    abstract fun k(): ButtonState

    /** The state before anything is offered. */
    abstract fun m(): InitialState

    /** Whether the current state offers the action. */
    abstract fun n(): Boolean

    /** Whether the current state offers to undo the action. */
    abstract fun o(): Boolean

    /** Replaces the current state. */
    abstract fun r(state: ButtonState)
}

package actions

/**
 * Holds an action button's click action. The action is typed loosely; ViewStateHandler kind 19
 * invokes it with Unit.
 */
class ActionButtonHolder(@JvmField val onClick: Function1<*, *>)

package app.codeless

/**
 * The state of one request a screen shows: idle, success with its model, or the error to report.
 */
abstract class ActionState

package tasks

/** Marks a task callback; it has no calls of its own. */
interface TaskCallback

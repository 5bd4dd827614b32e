package app.search

/** No list answer yet. */
object EmptyCommand : UiCommand()

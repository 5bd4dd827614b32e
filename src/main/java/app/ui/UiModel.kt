package app.ui

/** Marker for the models a screen shows, mapped from the backend responses. */
interface UiModel

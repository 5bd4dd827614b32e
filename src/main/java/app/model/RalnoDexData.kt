package app.model

/** What RalnoDexUiModel carries; no caller reads a field of it. */
class RalnoDexData

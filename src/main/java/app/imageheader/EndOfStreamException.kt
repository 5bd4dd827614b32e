package app.imageheader

import java.io.IOException

/** The stream ended before the header did. */
class EndOfStreamException : IOException("Unexpectedly reached end of a file")

package app.channel

/**
 * A marker a channel slot holds instead of an element (the closed token, or a close with its
 * cause); readers skip it.
 */
open class ChannelMarker

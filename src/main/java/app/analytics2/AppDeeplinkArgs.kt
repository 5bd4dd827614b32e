/*
 * Holds the three optional values carried by an app deep link.
 */
package app.analytics2

data class AppDeeplinkArgs(val ixName: String?, val target: String?, val scheduledAt: String?)

package app.result

import java.io.Serializable

/**
 * Represents a pair of values.
 *
 * Two pairs are equal if both components are equal.
 *
 * @param A type of the first value.
 * @param B type of the second value.
 * @property first First value.
 * @property second Second value.
 */
data class Pair<out A, out B>(
    /**
     * Returns first value.
     */
    public val first: A,
    /**
     * Returns second value.
     */
    public val second: B
) : Serializable {
    /**
     * Prints as (first, second), e.g. Pair(1, "a") gives (1, a).
     */
    override fun toString(): String = "($first, $second)"
}

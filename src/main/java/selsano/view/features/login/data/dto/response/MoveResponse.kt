/*
 * Holds one result typed Any?, so callers must check or cast it before use.
 */
package selsano.view.features.login.data.dto.response

data class MoveResponse(
    val result: Any?
)

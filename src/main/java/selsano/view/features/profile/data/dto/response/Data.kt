package selsano.view.features.profile.data.dto.response

import jc.c_2

/**
 * Sole field superContent may be null; check it before use.
 */
data class Data(
        @c_2("SuperContent")
    val superContent: SuperContent?
)

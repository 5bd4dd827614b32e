/*
 * Carries what one application entry needs to show and open, with a replaceable click handler that
 * receives the entry itself and a drawable background default.
 */
package selsano.view.common.components.feature

import androidx.annotation.DrawableRes
import app.analytics2.AppDeeplinkArgs
import app.label.model.OpenTarget
import selsano.view.R

data class ApplicationItemViewData(
    val name: String,
    val imageUrl: String,
    val viewType: OpenTarget?,
    val propertyValue: String,
    val url: String,
    val ixName: String,
    val args: AppDeeplinkArgs? = null,
    @DrawableRes val backgroundColor: Int = R.drawable.bg_home_applications,
    var onClick: (ApplicationItemViewData) -> Unit = {}
)

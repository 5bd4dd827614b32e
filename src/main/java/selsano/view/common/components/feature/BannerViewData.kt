/*
 * One banner image with an optional link; omitted ids are generated per instance.
 */
package selsano.view.common.components.feature

import analytics.datalayer.DataLayerHelper

data class BannerViewData(
    val imageUrl: String,
    val link: String?,
    override val id: String = DataLayerHelper.randomId(),
) : Identifiable

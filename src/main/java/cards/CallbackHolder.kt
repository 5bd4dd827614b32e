package cards

import selsano.view.common.components.feature.ImageWithInfoViewData

/**
 * Holds the click callback of an image-with-info card (pharmacy ClickDispatcher kind 15).
 */
class CallbackHolder(@JvmField val callback: (ImageWithInfoViewData) -> Unit)

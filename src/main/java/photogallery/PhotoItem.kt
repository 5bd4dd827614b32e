package photogallery

import app.ui.model.ContentUiModel

/**
 * A gallery row of the photo gallery list; photo is the gallery content (title, files, id).
 */
data class PhotoItem(@JvmField val photo: ContentUiModel) : PhotoGalleryItem()

package photogallery

/**
 * One row of the photo gallery list: a gallery (PhotoItem) or an ad between galleries
 * (app.photogallery.AdItem). Equality is the subclass's.
 */
abstract class PhotoGalleryItem

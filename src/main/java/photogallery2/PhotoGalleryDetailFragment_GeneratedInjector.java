package photogallery2;

/**
 * Injection entry for PhotoGalleryDetailFragment. The fragment component implements it; the Hilt base class casts its
 * generated component to this type and then sets the fragment's fields itself.
 */
public interface PhotoGalleryDetailFragment_GeneratedInjector {
}

package app.photogallery.binding;

/**
 * Injection entry for PhotoGalleryFragment. The fragment component implements it; the Hilt base class casts its
 * generated component to this type and then sets the fragment's fields itself.
 */
public interface PhotoGalleryFragment_GeneratedInjector {
}

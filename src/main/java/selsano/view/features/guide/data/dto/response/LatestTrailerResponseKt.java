package selsano.view.features.guide.data.dto.response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.model2.MediaFileUiModel;

import uimodel.LatestTrailerAncestorUiModel;
import uimodel.LatestTrailerContentTagUiModel;
import app.uimodel.LatestTrailerDataUiModel;
import uimodel.LatestTrailerFileUiModel;
import app.uimodel.LatestTrailerPropertyUiModel;
import app.uimodel.LatestTrailerSelectValueUiModel;
import app.uimodel.LatestTrailerUiModel;
import uimodel.LatestTrailersUiModel;

public final class LatestTrailerResponseKt {

    /**
     * Only the ixName of an ancestor is kept; the content tag overload below does the same for
     * tags.
     */
    public static final LatestTrailerAncestorUiModel toDomain(LatestTrailerResponse.Data.LatestTrailer.Ancestor ancestor) {
        return new LatestTrailerAncestorUiModel(ancestor.getIxName());
    }

    public static final LatestTrailerContentTagUiModel toDomain(LatestTrailerResponse.Data.LatestTrailer.ContentTag contentTag) {
        return new LatestTrailerContentTagUiModel(contentTag.getIxName());
    }

    public static final LatestTrailerFileUiModel toDomain(LatestTrailerResponse.Data.LatestTrailer.File file) {
        // A trailer file keeps only its URL.
        return new LatestTrailerFileUiModel(file.getUrl());
    }

    public static final MediaFileUiModel toDomain(LatestTrailerResponse.Data.LatestTrailer.MediaFile mediaFile) {
        // Path, source and status are copied in that order into the shared MediaFileUiModel type
        // rather than a trailer-specific one.
        return new MediaFileUiModel(mediaFile.getPath(), mediaFile.getSource(), mediaFile.getStatus());
    }

    public static final LatestTrailerPropertyUiModel toDomain(LatestTrailerResponse.Data.LatestTrailer.Property property) {
        Iterable<?> source;

        String ixName = property.getIxName();
        source = property.getSelectValues();
        if (source != null) {
            Collection destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
            Iterator iterator = source.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                // The raw Iterable yields Object, so the cast is what selects the SelectValue
                // overload; without it the call would not compile, and an element of another type
                // would throw ClassCastException.
                destination.add(toDomain((LatestTrailerResponse.Data.LatestTrailer.Property.SelectValue) item));
            }

            // source is reused to hold the mapped ArrayList, which is why the List cast in the
            // return succeeds.
            source = (Iterable) destination;
        } else {
            source = null;
        }
        return new LatestTrailerPropertyUiModel(ixName, (List) source);
    }

    public static final LatestTrailerSelectValueUiModel toDomain(LatestTrailerResponse.Data.LatestTrailer.Property.SelectValue selectValue) {
        return new LatestTrailerSelectValueUiModel(selectValue.getIxName(), selectValue.getValue());
    }

    public static final LatestTrailerUiModel toDomain(LatestTrailerResponse latestTrailerResponse) {
        LatestTrailerResponse.Data data = latestTrailerResponse.getData();
        // Data resolves to the overload returning LatestTrailersUiModel, which this wraps; a null
        // data leaves the wrapper holding null.
        return new LatestTrailerUiModel(data != null ? LatestTrailerResponseKt.toDomain(data) : null);
    }

    /**
     * Builds one trailer's UI model; each of the five lists is mapped independently, so a null
     * ancestors list does not affect the content tags, files, media files or properties.
     */
    public static final LatestTrailerDataUiModel toDomain(LatestTrailerResponse.Data.LatestTrailer latestTrailer) {
        List mappedAncestors = null;
        Iterable<?> source;
        List mappedContentTags = null;
        List mappedFiles = null;
        List mappedMedias = null;
        List mappedProperties = null;

        // One raw source variable is reassigned for each list in turn, and each block finishes
        // with it before the next assignment.
        source = latestTrailer.getAncestors();
        if (source != null) {
            Collection destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
            Iterator i = source.iterator();

            while (i.hasNext()) {
                Object item = (LatestTrailerResponse.Data.LatestTrailer.Ancestor) i.next();
                destination.add(toDomain((LatestTrailerResponse.Data.LatestTrailer.Ancestor) item));
            }

            mappedAncestors = (List) destination;
        }
        source = latestTrailer.getContentTags();
        if (source != null) {
            Collection destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
            Iterator i = source.iterator();

            while (i.hasNext()) {
                Object item = (LatestTrailerResponse.Data.LatestTrailer.ContentTag) i.next();
                destination.add(toDomain((LatestTrailerResponse.Data.LatestTrailer.ContentTag) item));
            }

            mappedContentTags = (List) destination;
        }
        source = latestTrailer.getFiles();
        if (source != null) {
            Collection destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
            Iterator i = source.iterator();

            while (i.hasNext()) {
                Object item = (LatestTrailerResponse.Data.LatestTrailer.File) i.next();
                destination.add(toDomain((LatestTrailerResponse.Data.LatestTrailer.File) item));
            }
            mappedFiles = (List) destination;
        }
        source = latestTrailer.getMediaFiles();
        if (source != null) {
            Collection destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
            Iterator i = source.iterator();

            while (i.hasNext()) {
                Object item = i.next();
                destination.add(toDomain((LatestTrailerResponse.Data.LatestTrailer.MediaFile) item));
            }
            mappedMedias = (List) destination;
        }
        source = latestTrailer.getProperties();
        if (source != null) {
            Collection destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
            Iterator i = source.iterator();

            while (i.hasNext()) {
                Object item = i.next();
                // Properties go through the Property overload, which also maps each property's
                // select values.
                destination.add(toDomain((LatestTrailerResponse.Data.LatestTrailer.Property) item));
            }
            mappedProperties = (List) destination;
        }
        // Scalar fields such as description, duration, logo and title are copied unchanged,
        // interleaved with the mapped lists in the constructor's parameter order.
        return new LatestTrailerDataUiModel(
                mappedAncestors,
                mappedContentTags,
                latestTrailer.getDescription(),
                latestTrailer.getDuration(),
                mappedFiles,
                latestTrailer.getIId(),
                latestTrailer.getIxName(),
                latestTrailer.getLogo(),
                mappedMedias,
                mappedProperties,
                latestTrailer.getTitle()
        );
    }

    public static final LatestTrailersUiModel toDomain(LatestTrailerResponse.Data data) {
        Iterable<?> source;
        source = data.getLatestTrailer();
        List mutableList = null;
        if (source != null) {
            // Example: three trailers give an ArrayList with capacity 3 holding three
            // LatestTrailerDataUiModel values in the same order.
            Collection destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
            Iterator i = source.iterator();
            while (i.hasNext()) {
                Object item = (LatestTrailerResponse.Data.LatestTrailer) i.next();
                destination.add(toDomain((LatestTrailerResponse.Data.LatestTrailer) item));
            }
            mutableList = (List) destination;
        }
        // A null trailer list produces a LatestTrailersUiModel holding null, not an empty list.
        return new LatestTrailersUiModel(mutableList);
    }
}

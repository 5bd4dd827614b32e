package selsano.view.features.guide.data.dto.response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import selsano.view.features.home.data.dto.AncestorDto;
import selsano.view.features.home.data.dto.DataLayerDto;
import selsano.view.features.home.data.dto.FileDto;
import selsano.view.features.home.data.dto.MediaFileDto;
import selsano.view.features.home.data.dto.PropertyDto;

import kotlin.collections.CollectionsKt;

import app.home.mapper.HomeMappers;

import app.model2.DataLayerUiModel;

import analytics.datalayer.DataLayerHelper;

import app.uimodel.BroadCastStreamUiModel;
import app.uimodel.DataUiModel;
import app.uimodel.EPGUiModel;
import app.uimodel.ErrorUiModel;
import app.uimodel.GuideUiModel;
import app.uimodel.ItemUiModel;
import app.uimodel.LiveStreamUiModel;
import app.uimodel.LocationUiModel;

public final class GuideResponseKt {
    /**
     * Builds an ItemUiModel from one guide item: the data layer goes through DataLayerHelper,
     * files and ancestors go through HomeMappers, and the remaining strings, tags and broadcast
     * flag are copied unchanged.
     */
    public static final ItemUiModel toDomain(ItemDto item) {
        List mappedFiles;
        DataLayerDto dataLayer = item.getDataLayer();
        DataLayerUiModel dataLayerUiModel = dataLayer != null ? DataLayerHelper.mapDataLayer(dataLayer) : null;
        String containerSelfPath = item.getContainerSelfPath();
        String endTime = item.getEndTime();
        Iterable<FileDto> files = item.getFiles();
        if (files != null) {
            // collectionSizeOrDefault gives the real size for a Collection and 10 for any other
            // Iterable, so a list of 3 files starts with capacity 3.
            List fileModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(files, 10));
            Iterator<FileDto> iterator = files.iterator();

            while (iterator.hasNext()) {
                FileDto file = iterator.next();
                fileModels.add(HomeMappers.mapFile(file));
            }

            mappedFiles = fileModels;
        } else {
            // A null files list yields null while an empty one yields an empty list, so the two
            // cases stay distinct in the UI model.
            mappedFiles = null;
        }

        Boolean isBroadCast = item.isBroadcast();
        String startTime = item.getStartTime();
        List<String> tag = item.getTags();
        String title = item.getTitle();
        String contentUrl = item.getUrl();
        String ixName = item.getIxName();
        Iterable<AncestorDto> ancestorDtos = item.getAncestors();
        List ancestors;
        if (ancestorDtos != null) {
            ancestors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ancestorDtos, 10));
            Iterator<AncestorDto> ancestorIterator = ancestorDtos.iterator();
            while (ancestorIterator.hasNext()) {
                AncestorDto ancestor = ancestorIterator.next();
                ancestors.add(HomeMappers.mapAncestor(ancestor));
            }
        } else {
            ancestors = null;
        }
        String contentId = item.getContentId();
        // Arguments follow ItemUiModel's constructor order, with contentId first even though it is
        // read last.
        return new ItemUiModel(contentId, containerSelfPath, dataLayerUiModel, endTime, mappedFiles, isBroadCast, startTime, tag, title, contentUrl, ixName, ancestors);
    }

    public static final DataUiModel toDomain(DataDto data) {
        Iterable<EPGDto> epg = data.getEpg();
        List epgUiModels;
        if (epg != null) {
            epgUiModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(epg, 10));

            for (EPGDto epgDto : epg) {
                // Each EPG entry goes through the EPGDto overload, which in turn maps that entry's
                // items.
                epgUiModels.add(GuideResponseKt.toDomain(epgDto));
            }
        } else {
            epgUiModels = null;
        }
        LivestreamDto livestreamDto = data.getLivestream();
        // Livestream and broadcast stream are optional; a null one only leaves its own slot null,
        // and the EPG list is mapped either way.
        LiveStreamUiModel liveStreamUiModel = livestreamDto != null ? GuideResponseKt.toDomain(livestreamDto) : null;
        BoardCastStreamDto broadCastStreamDto = data.getBroadCastStream();
        BroadCastStreamUiModel broadCastUiModel = broadCastStreamDto != null ? GuideResponseKt.toDomain(broadCastStreamDto) : null;
        return new DataUiModel(epgUiModels, liveStreamUiModel,
                broadCastUiModel);
    }

    public static final EPGUiModel toDomain(EPGDto ePGDto) {
        String date = ePGDto.getDate();
        String id = ePGDto.getId();
        Iterable<ItemDto> items = ePGDto.getItems();

        List itemUiModels;
        if (items != null) {
            itemUiModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (ItemDto itemDto : items) {
                itemUiModels.add(GuideResponseKt.toDomain(itemDto));
            }
        } else {
            itemUiModels = null;
        }

        // Date and id are passed through as strings without parsing.
        return new EPGUiModel(date, id, itemUiModels);
    }

    public static final GuideUiModel toDomain(GuideResponse guideResponse) {
        DataDto data = guideResponse.getData();
        // Only data is mapped here; the error list is handed over as is.
        return new GuideUiModel((data != null ? GuideResponseKt.toDomain(data) : null), guideResponse.getErrors());
    }

    /**
     * Maps [LivestreamDto] to [LiveStreamUiModel].
     *
     * @param dto The livestream DTO to be mapped
     * @return A livestream UI model
     */
    public static final LiveStreamUiModel toDomain(LivestreamDto dto) {
        // Unlike an item's data layer, the livestream's data layer is passed on as a plain Object
        // without going through DataLayerHelper.
        Object dataLayer = dto.getDataLayer();
        String id = dto.getId();
        Iterable<MediaFileDto> mediaFiles = dto.getMediaFiles();
        // Starts as null so an absent media file list leaves the field null; the same holds for
        // properties below.
        List mappedMediaFiles = null;
        if (mediaFiles != null) {
            mappedMediaFiles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mediaFiles, 10));
            Iterator<MediaFileDto> iterator = mediaFiles.iterator();
            while (iterator.hasNext()) {
                mappedMediaFiles.add(HomeMappers.mapMediaFile(iterator.next()));
            }
        }
        Iterable<PropertyDto> properties = dto.getProperties();
        List mappedProperties = null;
        if (properties != null) {
            mappedProperties = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(properties, 10));
            Iterator<PropertyDto> iterator = properties.iterator();
            while (iterator.hasNext()) {
                mappedProperties.add(HomeMappers.mapProperty(iterator.next()));
            }
        }
        return new LiveStreamUiModel(dataLayer, id, mappedMediaFiles, mappedProperties);
    }


    public static final BroadCastStreamUiModel toDomain(BoardCastStreamDto dto) {
        return new BroadCastStreamUiModel(dto.getId());
    }

    public static final ErrorUiModel toDomain(GuideError guideError) {
        Iterable<LocationDto> locations = guideError.getLocations();
        List mappedLocations = null;
        if (locations != null) {
            Iterator<LocationDto> itt = locations.iterator();
            // Each location is mapped through the LocationDto overload below, keeping error
            // positions in the order received.
            mappedLocations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locations, 10));
            while (itt.hasNext()) {
                LocationDto next = itt.next();
                mappedLocations.add(GuideResponseKt.toDomain(next));
            }
        }

        // Message and path are copied as is; only locations are converted.
        return new ErrorUiModel(mappedLocations, guideError.getMessage(), guideError.getPath());

    }

    public static final LocationUiModel toDomain(LocationDto location) {
        // Column comes before line in LocationUiModel's constructor.
        return new LocationUiModel(location.getColumn(), location.getLine());
    }

}

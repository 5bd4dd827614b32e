/*
 * Converts a player page response into UI models by walking down three levels: response to data,
 * data to series detail, and series detail to SeriesDetailUiModel. Each level passes null onward
 * when its child is missing. So a response with no data gives a PlayerPageUiModel whose first
 * argument is null. Nested lists are mapped item by item through HomeMappers, the data layer
 * through TensorOps, and sub-menu titles through a fixed title table into category types.
 */
package selsano.view.features.player.data.dto.response;

import collections.CollectionUtils;

import app.content.CategoryType;

import app.ml.TensorOps;

import app.home.mapper.HomeMappers;

import app.model2.ContentInfoDto;
import app.model2.DataLayerUiModel;

import java.util.ArrayList;
import java.util.Iterator;

import selsano.view.features.home.data.dto.AncestorDto;
import selsano.view.features.home.data.dto.DataLayerDto;
import selsano.view.features.home.data.dto.FileDto;
import selsano.view.features.home.data.dto.LogoDto;
import selsano.view.features.home.data.dto.MediaFileDto;
import selsano.view.features.home.data.dto.PropertyDto;

import app.result2.AdConfig;
import app.result2.PlayerPageUiModel;
import app.result2.SeriesDetailUiModel;
import app.result2.SubMenuItemUiModel;

public final class PlayerPageResponseKt {

    public static final PlayerPageUiModel toDomain(PlayerPageResponse playerPageResponse) {
        DataDto dataDto = playerPageResponse.getData();
        // The second PlayerPageUiModel argument is always null here.
        return new PlayerPageUiModel(dataDto != null ? toDomain(dataDto) : null, null);
    }

    /**
     * A missing series detail gives an AdConfig holding null.
     */
    public static final AdConfig toDomain(DataDto dataDto) {
        SeriesDetailDto seriesDetailDto = dataDto.getSeriesDetail();
        return new AdConfig(seriesDetailDto != null ? toDomain(seriesDetailDto) : null);
    }

    public static final SeriesDetailUiModel toDomain(SeriesDetailDto seriesDetailDto) {
        Iterable ancestors = seriesDetailDto.getAncestors();
        // This stays null unless subMenuItems is present and at least one of its titles is
        // recognised; it becomes the last constructor argument.
        ArrayList arrayList = null;
        ArrayList list;
        if (ancestors != null) {
            // Capacity comes from CollectionUtils.sizeOrDefault, with 10 as the fallback. A
            // missing ancestor list yields null, not an empty list, and files, media files and
            // properties below follow the same pattern.
            list = new ArrayList(CollectionUtils.sizeOrDefault(ancestors, 10));
            Iterator it = ancestors.iterator();
            while (it.hasNext()) {
                list.add(HomeMappers.mapAncestor((AncestorDto) it.next()));
            }
        } else {
            list = null;
        }
        String string = seriesDetailDto.getContentType();
        DataLayerDto dataLayerDto = seriesDetailDto.getDataLayer();
        DataLayerUiModel dataLayerUiModel = null;
        if (dataLayerDto != null) {
            dataLayerUiModel = TensorOps.mapDataLayer(dataLayerDto);
        }
        String string2 = seriesDetailDto.getDescription();
        Iterable files = seriesDetailDto.getFiles();
        ArrayList list3;
        if (files != null) {
            list3 = new ArrayList(CollectionUtils.sizeOrDefault(files, 10));
            Iterator it2 = files.iterator();
            while (it2.hasNext()) {
                list3.add(HomeMappers.mapFile((FileDto) it2.next()));
            }
        } else {
            list3 = null;
        }
        Integer hit = seriesDetailDto.getHit();
        Integer episodeNumber = seriesDetailDto.getEpisodeNumber();
        String id = seriesDetailDto.getId();
        String ixName = seriesDetailDto.getIxName();
        Iterable mediaFiles = seriesDetailDto.getMediaFiles();
        ArrayList list5;
        if (mediaFiles != null) {
            list5 = new ArrayList(CollectionUtils.sizeOrDefault(mediaFiles, 10));
            Iterator it3 = mediaFiles.iterator();
            while (it3.hasNext()) {
                list5.add(HomeMappers.mapMediaFile((MediaFileDto) it3.next()));
            }
        } else {
            list5 = null;
        }
        String pathString = seriesDetailDto.getPathString();
        Iterable properties = seriesDetailDto.getProperties();
        ArrayList list7;
        if (properties != null) {
            list7 = new ArrayList(CollectionUtils.sizeOrDefault(properties, 10));
            Iterator it4 = properties.iterator();
            while (it4.hasNext()) {
                list7.add(HomeMappers.mapProperty((PropertyDto) it4.next()));
            }
        } else {
            list7 = null;
        }
        String text = seriesDetailDto.getText();
        String title = seriesDetailDto.getTitle();
        String url = seriesDetailDto.getUrl();
        LogoDto logoDto = seriesDetailDto.getLogo();
        // Only the logo URL is kept, wrapped in a ContentInfoDto; a missing logo gives null.
        ContentInfoDto contentInfoDto = logoDto != null ? new ContentInfoDto(logoDto.getUrl()) : null;
        Iterable subMenuItems = seriesDetailDto.getSubMenuItems();
        if (subMenuItems != null) {
            ArrayList arrayList6 = new ArrayList();
            Iterator it5 = subMenuItems.iterator();
            while (it5.hasNext()) {
                String item = (String) it5.next();
                CategoryType categoryType;
                // A switch on a String calls hashCode first, so a null entry in subMenuItems
                // throws a NullPointerException. Matching is exact and case sensitive: for
                // example, "D-Shorts" maps to SHORTS, while "d-shorts" falls to default.
                switch (item) {
                    case "Bölümler":
                        categoryType = CategoryType.EPISODES;
                        break;
                    case "Özetler":
                        categoryType = CategoryType.SUMMARIES;
                        break;
                    case "Fragmanlar":
                        categoryType = CategoryType.TRAILERS;
                        break;
                    case "Özel Klipler":
                        categoryType = CategoryType.SPECIAL_CLIPS;
                        break;
                    case "D-Shorts":
                        categoryType = CategoryType.SHORTS;
                        break;
                    case "Foto Galeri":
                        categoryType = CategoryType.PHOTO_GALLERY;
                        break;
                    case "Tümü":
                        categoryType = CategoryType.ALL;
                        break;
                    default:
                        categoryType = null;
                        break;
                }
                // Unknown menu titles are skipped
                if (categoryType != null) {
                    arrayList6.add(new SubMenuItemUiModel(item, categoryType));
                }
            }
            // An empty result becomes null, so callers get null both when the source list was
            // absent and when no title matched. For example, ["Tümü", "Other"] gives one item with
            // ALL, while ["Other"] gives null.
            if (arrayList6.isEmpty()) {
                arrayList6 = null;
            }
            arrayList = arrayList6;
        }
        // Arguments are positional and must follow the SeriesDetailUiModel constructor: ancestors,
        // content type, data layer, description, files, hit, episode number, id, ixName, media
        // files, path string, properties, text, title, url, logo info and sub-menu items.
        return new SeriesDetailUiModel(list, string, dataLayerUiModel, string2, list3, hit, episodeNumber, id, ixName, list5, pathString, list7, text, title, url, contentInfoDto, arrayList);
    }
}

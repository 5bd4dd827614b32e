/*
 * One Parcelable.Creator serves many parcelable types, chosen by the kind passed to the
 * constructor. Kinds 0 to 28 each name a type, and any other value builds RecordThree.
 * createFromParcel and newArray switch on the same kind, so each kind must map to the same type in
 * both. Each branch reads fields in a fixed order that must match the order the type writes them.
 * Some branches read every field inline; others hand the parcel to the type's own constructor and
 * read only the rest.
 */
package app.detail;

import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.StreamUtils;
import app.content.CategoryType;
import app.content.ContentItem;
import app.content.ListType;
import app.shorts.GalvaNixFragmentData;
import ui.seriessummary.SeriesSummaryFragmentData;
import ui.seriessummary.ShowSummaryData;

import config.ConfigData;

import errors.ErrorInfo;

import items.ItemOne;
import items.ItemTwo;

import java.util.Objects;

import selsano.view.common.components.feature.AppScreen;
import selsano.view.common.components.feature.SourcePage;
import selsano.view.common.components.feature.VideoSourceData;
import selsano.view.common.videoplayer.PlayerType;

import models.AuthInfo;
import models.CastInfo;
import models.ChapterInfo;
import models.CollectionItem;
import models.DeviceInfo;
import models.MediaItem;
import models.PlaylistData;
import models.ProgressItem;
import models.ShareData;
import models.TrackInfo;
import models.TrackItem;
import models.UserInfo;

import pairs.PairData;

import records.RecordOne;
import records.RecordThree;
import records.RecordTwo;

import savedstate.ParcelableInt;

import search.SearchResult;

import viewdata.ViewDataA;
import viewdata.ViewDataB;

public final class ParcelCreatorFactory implements Parcelable.Creator {
    /**
     * Fixed at construction; selects the type for both createFromParcel and newArray.
     */
    public final int kind;

    public ParcelCreatorFactory(int i) {
        this.kind = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // An int flag comes first. A 0 means no category, and no string follows. Any other
                // value means the enum name is read and resolved with valueOf. The ContentItem
                // follows, read through its own CREATOR.
                return new ContentDetailFragmentData(parcel.readInt() == 0 ? null : CategoryType.valueOf(parcel.readString()), ContentItem.CREATOR.createFromParcel(parcel));
            case 1:
                // The constructor consumes its part of the parcel first, then value is read with
                // readValue, which yields null when null was written.
                ParcelableInt parcelableInt = new ParcelableInt(parcel);
                parcelableInt.value = (Integer) parcel.readValue(ParcelableInt.class.getClassLoader());
                return parcelableInt;
            case 2:
                // Stored as the constant's name. valueOf throws IllegalArgumentException for a
                // name the enum lacks.
                return AppScreen.valueOf(parcel.readString());
            case 3:
                // Nested read: the AppScreen comes first through its CREATOR, then a string and an
                // int.
                return new SourcePage(AppScreen.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt());
            case 4:
                return new VideoSourceData(parcel.readString(), PlayerType.valueOf(parcel.readString()));
            case 5:
                MediaItem mediaItem = new MediaItem(parcel);
                // label is assigned here rather than read from the parcel; only url follows the
                // constructor's reads.
                mediaItem.label = "";
                mediaItem.url = parcel.readString();
                return mediaItem;
            case 6:
                // Five fields in a fixed order: id, name and path as strings, then start and end
                // as longs.
                ProgressItem progressItem = new ProgressItem();
                progressItem.id = parcel.readString();
                progressItem.name = parcel.readString();
                progressItem.path = parcel.readString();
                progressItem.start = parcel.readLong();
                progressItem.end = parcel.readLong();
                return progressItem;
            case 7:
                return new AuthInfo(parcel);
            case 8:
                return new ShareData(parcel);
            case 9:
                return new CastInfo(parcel);
            case 10:
                return new UserInfo(parcel);
            case 11:
                return new DeviceInfo(parcel);
            case 12:
                PlaylistData playlistData = new PlaylistData();
                // position starts at -1 and both offsets at 0 while the items are read. The real
                // position is read after the item array.
                playlistData.position = -1;
                int index = 0;
                playlistData.startOffset = 0;
                playlistData.endOffset = 0;
                // Elements are read with TrackItem's class loader and each one is cast to
                // TrackItem, so the written array may hold only that type.
                Parcelable[] parcelables = parcel.readParcelableArray(TrackItem.class.getClassLoader());
                playlistData.items = new TrackItem[parcelables.length];
                for (; index < parcelables.length; index++) {
                    TrackItem trackItem = (TrackItem) parcelables[index];
                    playlistData.items[index] = trackItem;
                    // Each item keeps a reference back to its playlist
                    trackItem.playlist = playlistData;
                }
                // After the items come, in order: position, trackInfo, then the primary list and
                // the secondary list.
                playlistData.position = parcel.readInt();
                playlistData.trackInfo = (TrackInfo) parcel.readParcelable(TrackInfo.class.getClassLoader());
                playlistData.primaryList = StreamUtils.readParcelableList(parcel);
                playlistData.secondaryList = StreamUtils.readParcelableList(parcel);
                return playlistData;
            case 13:
                return new TrackInfo(parcel);
            case 14:
                return new ChapterInfo(parcel);
            case 15:
                CollectionItem collectionItem = new CollectionItem(parcel);
                collectionItem.name = parcel.readString();
                return collectionItem;
            case 16:
                return new SearchResult(parcel);
            case 17:
                // The string is read before the int, although ErrorInfo takes them the other way
                // round. requireNonNull throws NullPointerException when the string was written as
                // null.
                String readString = parcel.readString();
                Objects.requireNonNull(readString);
                int readInt = parcel.readInt();
                return new ErrorInfo(readInt, readString);
            case 18:
                // ShowSummaryData is read first, then an int where any non-zero value means true.
                return new SeriesSummaryFragmentData(ShowSummaryData.CREATOR.createFromParcel(parcel), parcel.readInt() != 0);
            case 19:
                // Seven strings read in argument order. Java evaluates arguments left to right, so
                // parameter position equals parcel position.
                return new ShowSummaryData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 20:
                return new ConfigData(parcel);
            case 21:
                return new ViewDataA(parcel);
            case 22:
                return new ViewDataB(parcel);
            case 23:
                PairData pairData = new PairData();
                // text first, then timestamp as a long.
                pairData.text = parcel.readString();
                pairData.timestamp = parcel.readLong();
                return pairData;
            case 24:
                return new ItemOne(parcel);
            case 25:
                return new ItemTwo(parcel);
            case 26:
                // Reads a SourcePage, then an int where non-zero means true, then the ListType
                // name.
                return new GalvaNixFragmentData(SourcePage.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, ListType.valueOf(parcel.readString()));
            case 27:
                return new RecordOne(parcel);
            case 28:
                return new RecordTwo(parcel);
            // Any kind outside 0 to 28, including negatives, builds RecordThree.
            default:
                return new RecordThree(parcel);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new ContentDetailFragmentData[i];
            case 1:
                return new ParcelableInt[i];
            case 2:
                return new AppScreen[i];
            case 3:
                return new SourcePage[i];
            case 4:
                return new VideoSourceData[i];
            case 5:
                return new MediaItem[i];
            case 6:
                return new ProgressItem[i];
            case 7:
                return new AuthInfo[i];
            case 8:
                return new ShareData[i];
            case 9:
                return new CastInfo[i];
            case 10:
                return new UserInfo[i];
            case 11:
                return new DeviceInfo[i];
            case 12:
                return new PlaylistData[i];
            case 13:
                return new TrackInfo[i];
            case 14:
                return new ChapterInfo[i];
            case 15:
                return new CollectionItem[i];
            case 16:
                return new SearchResult[i];
            case 17:
                return new ErrorInfo[i];
            case 18:
                return new SeriesSummaryFragmentData[i];
            case 19:
                return new ShowSummaryData[i];
            case 20:
                return new ConfigData[i];
            case 21:
                return new ViewDataA[i];
            case 22:
                return new ViewDataB[i];
            case 23:
                return new PairData[i];
            case 24:
                return new ItemOne[i];
            case 25:
                return new ItemTwo[i];
            case 26:
                return new GalvaNixFragmentData[i];
            case 27:
                return new RecordOne[i];
            case 28:
                return new RecordTwo[i];
            default:
                return new RecordThree[i];
        }
    }
}

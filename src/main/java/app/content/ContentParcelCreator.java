/*
 * Rebuilds parcelled objects for several types, choosing the type by the kind fixed at
 * construction: kinds 0 to 6 each map to one class, and every other value falls to the last
 * branch. createFromParcel reads fields in a fixed order, and newArray returns a typed array for
 * the same kind, so one instance serves as the Parcelable.Creator of a single type. Each branch
 * must read values in exactly the order the matching writer wrote them, or later fields will be
 * misread.
 */
package app.content;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads2.RecommendedContentPageFragmentData;
import app.data.StringListData;
import app.model2.DynamicFilterType;
import app.result2.SubMenuItemUiModel;
import app.videoplayer.VideoPlayerFragmentData;
import selsano.view.common.components.feature.VideoSourceData;

import java.util.ArrayList;

public final class ContentParcelCreator implements Parcelable.Creator {

    public final int kind;

    public ContentParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean isTrailer;
        int index = 0;
        int size;
        switch (kind) {
            case 0:
                String iId = parcel.readString();
                String iTitle = parcel.readString();
                String iDescription = parcel.readString();
                String iIcon = parcel.readString();
                int iImageCount = parcel.readInt();
                boolean iShowDefaultImage = parcel.readInt() != 0;
                boolean iShowLogo = parcel.readInt() != 0;
                boolean iShowConsent = parcel.readInt() != 0;
                String iSectionKeyName = parcel.readString();
                String iCategoryType = parcel.readString();
                String iExpired = parcel.readString();
                ArrayList subMenuItems;
                // A zero int marks an absent list; otherwise a count follows, then that many
                // sub-menu items, each read by the item type's own creator. For example, flag 1
                // and count 2 yield a two-element list.
                if (parcel.readInt() == 0) {
                    subMenuItems = null;
                } else {
                    size = parcel.readInt();

                    ArrayList items;
                    for(items = new ArrayList(size); index != size; ++index) {
                        items.add(SubMenuItemUiModel.CREATOR.createFromParcel(parcel));
                    }

                    subMenuItems = items;
                }
                return new ContentItem(iId, iTitle, iDescription, iIcon, iImageCount, iShowDefaultImage, iShowLogo, iShowConsent, iSectionKeyName, iCategoryType, iExpired, subMenuItems);
            case 1:
                // Arguments are evaluated left to right, so the enum name, two strings and the
                // serialized function are read in that order; an unknown name makes valueOf throw.
                return new RecommendedContentPageFragmentData(DynamicFilterType.valueOf(parcel.readString()), parcel.readString(), parcel.readString(), (kotlin.jvm.functions.Function0) parcel.readSerializable());
            case 2:
                return new StringListData(parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.readInt(), parcel.readString(), parcel.readInt() != 0);
            case 3:
                // The int flag comes before the category name; zero means there is no category and
                // no name follows.
                return new SubMenuItemUiModel(parcel.readString(), parcel.readInt() == 0 ? null : CategoryType.valueOf(parcel.readString()));
            case 4:
                return new x1.f_2(parcel);
            case 5:
                String mediaId = parcel.readString();
                isTrailer = parcel.readInt() != 0;
                long videoStartPosition = parcel.readLong();
                String mediaTitle = parcel.readString();
                boolean autoPlay = parcel.readInt() != 0;
                // A zero flag means no trailer source data was written.
                VideoSourceData trailerData = parcel.readInt() == 0 ? null : VideoSourceData.CREATOR.createFromParcel(parcel);
                return new VideoPlayerFragmentData(mediaId, isTrailer, videoStartPosition, mediaTitle, autoPlay, trailerData);
            case 6:
                z0.g_2 banner = new z0.g_2(parcel);
                // The constructor reads its own fields from the parcel first, and the trailing int
                // is read only afterwards, so this order must match the writer.
                banner.a = parcel.readInt();
                return banner;
            // Reached for any kind other than 0 to 6, including negative values.
            default:
                z3.g_2 state = new z3.g_2(parcel);
                state.a = parcel.readString();
                state.c = parcel.readFloat();
                state.d = parcel.readInt() == 1;
                state.e = parcel.readString();
                state.f = parcel.readInt();
                state.g = parcel.readInt();
                return state;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new ContentItem[size];
            case 1:
                return new RecommendedContentPageFragmentData[size];
            case 2:
                return new StringListData[size];
            case 3:
                return new SubMenuItemUiModel[size];
            case 4:
                return new x1.f_2[size];
            case 5:
                return new VideoPlayerFragmentData[size];
            case 6:
                return new z0.g_2[size];
            default:
                return new z3.g_2[size];
        }
    }
}

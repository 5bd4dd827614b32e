/*
 * Rebuilds UserFollowChildFragmentData from a Parcel in a fixed order: a count and that many
 * values for the tabs list, the same for the sections list, a TabType constant read by name, then
 * an int position. The reads must follow the order in which the fields were written, or every
 * later read is misaligned.
 */
package selsano.view.features.library.presentation.userfollow;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class UserFollowChildFragmentDataCreator implements Parcelable.Creator<UserFollowChildFragmentData> {
    @Override
    public final UserFollowChildFragmentData createFromParcel(Parcel parcel) {
        int tabsSize = parcel.readInt();
        ArrayList tabs = new ArrayList(tabsSize);
        // A negative count makes the ArrayList constructor throw before this loop runs; a count of
        // zero yields an empty list.
        for (int i = 0; i != tabsSize; i++) {
            tabs.add(parcel.readValue(UserFollowChildFragmentData.class.getClassLoader()));
        }
        int sectionsSize = parcel.readInt();
        ArrayList sections = new ArrayList(sectionsSize);
        for (int i = 0; i != sectionsSize; i++) {
            sections.add(parcel.readValue(UserFollowChildFragmentData.class.getClassLoader()));
        }
        // Java evaluates arguments left to right, so readString runs before the final readInt.
        // valueOf throws if the name matches no TabType constant.
        return new UserFollowChildFragmentData(tabs, sections, UserFollowViewModel.TabType.valueOf(parcel.readString()), parcel.readInt());
    }

    @Override
    public final UserFollowChildFragmentData[] newArray(int size) {
        return new UserFollowChildFragmentData[size];
    }
}

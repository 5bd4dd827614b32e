/*
 * The three screens the app can be on, as an enum that can be put in a Parcel. Only the constant's
 * name is written; reading it back is left to the creator built by ParcelCreatorFactory with kind
 * 2.
 */
package selsano.view.common.components.feature;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.common.CommonUtils;
import kotlin.enums.EnumEntries;
import app.detail.ParcelCreatorFactory;

public enum AppScreen
  implements Parcelable
{
  HOME_PAGE,
  DETAILS_PAGE,
  PLAYER_PAGE;

  /**
   * Built once from values(), in declaration order.
   */
  private static final EnumEntries entries = CommonUtils.newEnumBuffer(values());
  public static final Parcelable.Creator<AppScreen> CREATOR = (Parcelable.Creator)new ParcelCreatorFactory(2);

  public static EnumEntries getEntries() {
    return entries;
  }

  public final int describeContents() {
    return 0;
  }

  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.getClass();
    parcel.writeString(name());
  }
}

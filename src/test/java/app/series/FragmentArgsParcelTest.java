package app.series;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import guide.GuideFragmentData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Screen arguments must come back from a parcel as they went in (the shared creator reads each kind). */
@RunWith(RobolectricTestRunner.class)
public class FragmentArgsParcelTest {

    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T back = creator.createFromParcel(parcel);
        parcel.recycle();
        return back;
    }

    @Test
    public void seriesAndGuideArgumentsSurviveAParcel() {
        SeriesDetailFragmentData series = new SeriesDetailFragmentData("/series/42", true);
        assertEquals(series, roundTrip(series, SeriesDetailFragmentData.CREATOR));
        GuideFragmentData guide = new GuideFragmentData(true);
        assertEquals(guide, roundTrip(guide, GuideFragmentData.CREATOR));
    }
}

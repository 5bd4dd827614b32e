/*
 * Routes one four-argument call by the action code fixed at construction. Codes 0 and 1 unpack two
 * ints and two strings, then pass them to the target fragment's tracker handleClick together with
 * an AnalyticsClickHandler built from the same values and the code. Any other code makes the
 * object a SQLite cursor factory over a SupportSQLiteQuery target. Each case casts target and the
 * arguments to the types it expects, so a mismatch throws ClassCastException.
 */
package app.galvanix.explore;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import kotlin.Unit;
import java.util.Objects;

import selsano.view.features.dshortexplore.presentation.GalvaNixExploreFragment;
import selsano.view.features.norvilor.presentation.NorviLorFragment;



public final class GalvaNixDispatcher implements kotlin.jvm.functions.Function4 {
    public final int action;
    public final Object target;

    public GalvaNixDispatcher(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        // The code is read on every call, so one instance always takes the same branch; for
        // example, 5 falls to the default cursor-factory case.
        switch(this.action) {
            case 0: {
                GalvaNixExploreFragment exploreFragment = (GalvaNixExploreFragment) this.target;
                // Unboxing a null first or second argument throws NullPointerException before any
                // tracker call.
                int intValue = ((Integer) first).intValue();
                int intValue2 = ((Integer) second).intValue();
                String str = (String) third;
                String str2 = (String) fourth;
                // The handler receives the second int before the first, the reverse of
                // handleClick's order, and gets 0 as its code.
                exploreFragment.getVideoTracker().handleClick(intValue, intValue2, new AnalyticsClickHandler(exploreFragment, intValue2, intValue, str, str2, 0));
                return Unit.INSTANCE;
            }
            case 1: {
                NorviLorFragment playerFragment = (NorviLorFragment) this.target;
                int intValue3 = ((Integer) first).intValue();
                int intValue4 = ((Integer) second).intValue();
                String str3 = (String) third;
                String str4 = (String) fourth;
                // The same call as case 0, but on the player fragment's request tracker, with 1 as
                // the handler's code.
                playerFragment.getRequestTracker().handleClick(intValue3, intValue4, new AnalyticsClickHandler(playerFragment, intValue4, intValue3, str3, str4, 1));
                return Unit.INSTANCE;
            }
            default: {
                // Cursor factory: binds the query's arguments before the cursor is created.
                androidx.sqlite.db.SupportSQLiteQuery supportQuery = (androidx.sqlite.db.SupportSQLiteQuery) this.target;
                SQLiteDatabase database = (SQLiteDatabase) first;
                SQLiteCursorDriver driver = (SQLiteCursorDriver) second;
                String editTable = (String) third;
                SQLiteQuery query = (SQLiteQuery) fourth;
                // A null query throws NullPointerException here, before anything is bound or a
                // cursor is built.
                supportQuery.bindTo(new androidx.sqlite.db.framework.FrameworkSQLiteProgram(Objects.requireNonNull(query)));
                return new SQLiteCursor(driver, editTable, query);
            }
        }
    }
}

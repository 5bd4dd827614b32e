package v3;

import androidx.room.RoomDatabase;

/**
 * The statement a work database table is written with; kind selects the table.
 */
public final class b_2 {
    public final RoomDatabase database;

    public final int kind;

    public b_2(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}

package com.obsalio

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The SDK's request store: one table of (id, data, class name, timestamp) rows. Room's generated
 * code for it is not in the tree, so the table is kept through SQLiteOpenHelper.
 */
class NMRoom private constructor(context: Context) : SQLiteOpenHelper(context, "obsalio_requests.db", null, 1) {
    /** One stored request: its encrypted JSON and encrypted class name. */
    class Request(val id: Long, val data: String, val className: String, val timestamp: Long)

    private val dao = NMRoomUtil(this)

    fun obsalioRoomDao(): NMRoomUtil = dao

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE request (id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL, class_name TEXT NOT NULL, timestamp INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        @Volatile
        private var instance: NMRoom? = null

        fun getDatabase(context: Context): NMRoom =
            instance ?: synchronized(this) { instance ?: NMRoom(context.applicationContext).also { instance = it } }
    }
}

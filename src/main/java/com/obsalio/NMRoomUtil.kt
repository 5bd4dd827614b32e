/*
 * Runs the request table's inserts, reads and deletes through NMRoom's helper, which opens the
 * database on each call. Rows come back in id order, which is the order they were inserted, and a
 * row is removed only when its id, timestamp and class name all match.
 */
package com.obsalio

import android.content.ContentValues

/** The request table's queries (the DAO RoomPersistenceAdapter calls). */
class NMRoomUtil(private val db: NMRoom) {
    fun insertRequest(request: NMRoom.Request) {
        val values = ContentValues()
        values.put("data", request.data)
        values.put("class_name", request.className)
        values.put("timestamp", request.timestamp)
        // The id column is left to AUTOINCREMENT, so request.id is not written here.
        db.writableDatabase.insert("request", null, values)
    }

    /** The rows made up to now, oldest first. */
    fun getAllRequests(now: Long): List<NMRoom.Request> {
        val requests = ArrayList<NMRoom.Request>()
        db.readableDatabase.rawQuery(
            "SELECT id, data, class_name, timestamp FROM request WHERE timestamp <= ? ORDER BY id",
            arrayOf(now.toString()),
        ).use { cursor ->
            while (cursor.moveToNext()) {
                requests.add(NMRoom.Request(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3)))
            }
        }
        return requests
    }

    fun removeObject(id: Long, timestamp: Long, className: String) {
        db.writableDatabase.delete("request", "id = ? AND timestamp = ? AND class_name = ?", arrayOf(id.toString(), timestamp.toString(), className))
    }
}

/*
 * Builds one Room database lazily. The volatile field is checked without a lock, then checked
 * again inside synchronized(this), so two racing threads cannot both build it.
 */
package com.melvatec.pharmacysubapp.utils

import android.content.Context
import androidx.room.Room
import com.melvatec.pharmacysubapp.data.local.AppDatabase

/**
 * Holds the one AppDatabase of the process (Room finds AppDatabase_Impl beside AppDatabase).
 */
object DatabaseBuilder {
    private const val DATABASE_NAME = "pharmacy_database"

    @Volatile
    private var instance: AppDatabase? = null

    fun getInstance(context: Context): AppDatabase =
        instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                DATABASE_NAME
            ).build().also { instance = it }
        }
}

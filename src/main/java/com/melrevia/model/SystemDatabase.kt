package com.melrevia.model

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.melrevia.homescreen.model.banners.BannersDao
import com.melrevia.homescreen.model.products.ProductGroupDao
import com.melrevia.recentlyviewed.model.RecentlyViewedDao
import com.melrevia.shop.model.DepartmentsDao

/**
 * Single Room database shared by the department, banner, product group and recently viewed DAOs.
 */
abstract class SystemDatabase : RoomDatabase() {

    abstract fun getDepartmentsDao(): DepartmentsDao
    abstract fun getBannersDao(): BannersDao
    abstract fun getProductGroupDao(): ProductGroupDao
    abstract fun getRecentlyViewedDao(): RecentlyViewedDao

    companion object {

        /**
         * Volatile so a thread outside the lock sees a fully published instance.
         */
        @Volatile
        private var INSTANCE: SystemDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): SystemDatabase {
            var tempInstance = INSTANCE
            // Double-checked locking: the second read inside the lock stops two threads each
            // building a database.
            if (tempInstance == null) {
                synchronized(this) {
                    tempInstance = INSTANCE
                    if (tempInstance == null) {
                        tempInstance = buildDatabase(context)
                        INSTANCE = tempInstance
                    }
                }
            }
            return tempInstance!!
        }

        private fun buildDatabase(context: Context): SystemDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                SystemDatabase::class.java,
                "system.db"
            ).fallbackToDestructiveMigration().build()
        }

        fun clearAllData(context: Context) {
            // Empties every table but keeps the database and schema.
            getInstance(context).clearAllTables()
        }
    }
}

/*
 * Declares the one Room database for departments, sections, categories, home-screen banners,
 * product groups and recently viewed items. It hands out a single shared instance per process.
 * getInstance builds that instance lazily with double-checked locking, and clearAllData empties
 * every table through the same instance.
 */
package com.melrevia.model

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.melrevia.homescreen.model.banners.BannerContent
import com.melrevia.homescreen.model.banners.BannerGroup
import com.melrevia.homescreen.model.banners.BannerGroupCrossRef
import com.melrevia.homescreen.model.banners.BannersDao
import com.melrevia.homescreen.model.products.ProductDaoConverters
import com.melrevia.homescreen.model.products.ProductGroup
import com.melrevia.homescreen.model.products.ProductGroupCrossRef
import com.melrevia.homescreen.model.products.ProductGroupDao
import com.melrevia.homescreen.model.products.ProductSummary
import com.melrevia.recentlyviewed.model.RecentlyViewed
import com.melrevia.recentlyviewed.model.RecentlyViewedDao
import com.melrevia.shop.model.Category
import com.melrevia.shop.model.Department
import com.melrevia.shop.model.DepartmentsDao
import com.melrevia.shop.model.Section

/**
 * The schema is at version 1 and is not exported; a version change without a migration drops and
 * recreates the tables (see buildDatabase).
 */
@Database(
    entities = [
        Department::class, Section::class, Category::class,
        BannerContent::class, BannerGroup::class, BannerGroupCrossRef::class,
        ProductGroup::class, ProductGroupCrossRef::class, ProductSummary::class,
        RecentlyViewed::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * Converters declared at database level apply to every entity and DAO here.
 */
@TypeConverters(ProductDaoConverters::class)
abstract class SystemDatabase : RoomDatabase() {

    abstract fun getDepartmentsDao(): DepartmentsDao
    abstract fun getBannersDao(): BannersDao
    abstract fun getProductGroupDao(): ProductGroupDao
    abstract fun getRecentlyViewedDao(): RecentlyViewedDao

    companion object {

        /**
         * Volatile so a thread reading outside the lock sees a fully published instance.
         */
        @Volatile
        private var INSTANCE: SystemDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): SystemDatabase {
            var tempInstance = INSTANCE
            if (tempInstance == null) {
                // The second check inside the lock stops two threads that both saw null from
                // building two databases.
                synchronized(this) {
                    tempInstance = INSTANCE
                    if (tempInstance == null) {
                        tempInstance = buildDatabase(context)
                        INSTANCE = tempInstance
                    }
                }
            }
            // Non-null here, since it was either read as non-null or assigned inside the lock.
            return tempInstance!!
        }

        private fun buildDatabase(context: Context): SystemDatabase {
            // The application context keeps the singleton from holding on to an activity.
            return Room.databaseBuilder(
                context.applicationContext,
                SystemDatabase::class.java,
                "system.db"
            ).fallbackToDestructiveMigration().build()
        }

        fun clearAllData(context: Context) {
            // Room's clearAllTables refuses to run on the main thread, so callers must use a
            // background thread.
            getInstance(context).clearAllTables()
        }
    }
}

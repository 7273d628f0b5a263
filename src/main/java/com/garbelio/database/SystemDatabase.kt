/*
 * Declares the Room database behind the local data sources and keeps one process-wide instance of
 * it. Callers get it through getInstance, which builds it lazily on first use. Each DAO is then
 * read from the abstract properties that Room implements. clearAllData reuses that same instance
 * to empty every table.
 */
package com.garbelio.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.garbelio.database.dao.BannerGroupCrossRef
import com.garbelio.database.dao.IBannersLocalDataSource
import com.garbelio.database.dao.IContinueBrowsingLocalDataSource
import com.garbelio.database.dao.IDepartmentsLocalDataSource
import com.garbelio.database.dao.IProductGroupLocalDataSource
import com.garbelio.database.dao.IRecentlyViewedLocalDataSource
import com.garbelio.database.dao.ProductDaoConverters
import com.garbelio.database.dao.ProductGroupCrossRef
import com.garbelio.database.data.BannerContentData
import com.garbelio.database.data.BannerGroupData
import com.garbelio.database.data.CategoryData
import com.garbelio.database.data.ContinueBrowsingData
import com.garbelio.database.data.DepartmentData
import com.garbelio.database.data.ProductSummaryData
import com.garbelio.database.data.ProductsGroupData
import com.garbelio.database.data.RecentlyViewedData
import com.garbelio.database.data.SectionData

import kotlin.jvm.JvmStatic

/**
 * Version 1 with no exported schema. Any change to these entities needs a version bump, which the
 * destructive fallback below turns into dropping and recreating all tables with their data.
 */
@Database(
    entities = [
        BannerGroupData::class,
        BannerContentData::class,
        BannerGroupCrossRef::class,
        DepartmentData::class,
        SectionData::class,
        CategoryData::class,
        ContinueBrowsingData::class,
        ProductsGroupData::class,
        ProductSummaryData::class,
        ProductGroupCrossRef::class,
        RecentlyViewedData::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * Lets Room store PriceData fields as comma-separated text through ProductDaoConverters.
 */
@TypeConverters(ProductDaoConverters::class)
abstract class SystemDatabase : RoomDatabase() {
    abstract val bannersDao: IBannersLocalDataSource
    abstract val continueBrowsingDao: IContinueBrowsingLocalDataSource
    abstract val departmentsDao: IDepartmentsLocalDataSource
    abstract val productGroupDao: IProductGroupLocalDataSource
    abstract val recentlyViewedDao: IRecentlyViewedLocalDataSource

    companion object {
        /**
         * Volatile, so a thread that skips the lock still sees an instance fully published by
         * another thread.
         */
        @Volatile
        private var INSTANCE: SystemDatabase? = null

        /**
         * Goes through getInstance, so it opens the database first if nothing has yet. Room's
         * clearAllTables deletes every row but keeps the schema.
         */
        fun clearAllData(context: Context) {
            getInstance(context).clearAllTables()
        }

        @JvmStatic
        fun getInstance(context: Context): SystemDatabase {
            // Double-checked locking: the unlocked read covers the common case. The second read
            // inside synchronized stops two threads that both saw null from building two
            // databases.
            var instance = INSTANCE
            if (instance == null) {
                synchronized(this) {
                    instance = INSTANCE
                    if (instance == null) {
                        instance = buildDatabase(context)
                        INSTANCE = instance
                    }
                }
            }
            // Non-null here, because either the first read found an instance or the locked branch
            // assigned one.
            return instance!!
        }

        private fun buildDatabase(context: Context): SystemDatabase {
            // Uses the application context so the singleton holds no shorter-lived context. The
            // database file is named system.db.
            return Room.databaseBuilder(context.applicationContext, SystemDatabase::class.java, "system.db")
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}

/*
 * Exposes the single Room database, and the local data sources read from it, to Hilt's
 * application-wide graph. The database provider builds or reuses SystemDatabase through its
 * getInstance. Every data-source provider takes that database as a parameter, so all of them share
 * one connection pool and one set of tables.
 */
package com.garbelio.database

import android.content.Context

import com.melrevia.injection.qualifier.AppContext
import com.garbelio.database.dao.IBannersLocalDataSource
import com.garbelio.database.dao.IContinueBrowsingLocalDataSource
import com.garbelio.database.dao.IDepartmentsLocalDataSource
import com.garbelio.database.dao.IProductGroupLocalDataSource
import com.garbelio.database.dao.IRecentlyViewedLocalDataSource

import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Installed in SingletonComponent, so these bindings live as long as the application process.
 */
@InstallIn(SingletonComponent::class)
@dagger.Module
class DatabaseModule {

    @Provides
    @Singleton
    fun provideBannersDao(systemDatabase: SystemDatabase): IBannersLocalDataSource = systemDatabase.bannersDao

    @Provides
    @Singleton
    fun provideContinueBrowsingDao(systemDatabase: SystemDatabase): IContinueBrowsingLocalDataSource = systemDatabase.continueBrowsingDao

    @Provides
    @Singleton
    fun provideDepartmentsDao(systemDatabase: SystemDatabase): IDepartmentsLocalDataSource = systemDatabase.departmentsDao

    @Provides
    @Singleton
    fun provideProductSummaryDao(systemDatabase: SystemDatabase): IProductGroupLocalDataSource = systemDatabase.productGroupDao

    @Provides
    @Singleton
    fun provideRecentlyViewedDao(systemDatabase: SystemDatabase): IRecentlyViewedLocalDataSource = systemDatabase.recentlyViewedDao

    @Provides
    @Singleton
    fun provideSystemDatabase(@AppContext context: Context): SystemDatabase = SystemDatabase.getInstance(context)

}

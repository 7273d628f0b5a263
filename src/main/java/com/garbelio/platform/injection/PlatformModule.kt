/*
 * Hilt object module with two app-wide singletons backed by SharedPreferences. One is the default
 * preferences file under the AppPreferences qualifier. The other is a UserLocalDataSource on its
 * own private file, named by UserLocalDataSource.PREFERENCES_NAME.
 */
package com.garbelio.platform.injection

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.melrevia.injection.qualifier.AppContext
import com.melrevia.injection.qualifier.AppPreferences
import com.garbelio.platform.model.IUserLocalDataSource
import com.garbelio.platform.model.UserLocalDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object PlatformModule {

    /**
     * This one takes the context under the AppContext qualifier, while the data source below uses
     * ApplicationContext.
     */
    @Provides
    @Singleton
    @AppPreferences
    fun provideAppPreferences(@AppContext context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    @Provides
    @Singleton
    fun provideUserLocalDataSource(@ApplicationContext context: Context): IUserLocalDataSource =
        UserLocalDataSource(context.getSharedPreferences(UserLocalDataSource.PREFERENCES_NAME, Context.MODE_PRIVATE))
}

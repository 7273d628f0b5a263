/*
 * Installed in the singleton component, so the whole app shares one @DebugMode flag. The flag is
 * the compile-time BuildConfig.DEBUG constant of com.garbelio.platform.
 */
package com.garbelio.data.module

import com.garbelio.data.qualifier.DebugMode
import com.garbelio.platform.BuildConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class DataModule {

    /**
     * The build's debug flag: true switches the services to the developer server setting and
     * full HTTP logging.
     */
    @Provides
    @DebugMode
    fun provideDebugMode(): Boolean = BuildConfig.DEBUG
}

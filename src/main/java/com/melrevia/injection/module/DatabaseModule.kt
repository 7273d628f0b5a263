/*
 * Supplies SystemDatabase as a singleton, obtained through SystemDatabase.getInstance with the
 * application context.
 */
package com.melrevia.injection.module

import android.content.Context
import com.melrevia.injection.qualifier.AppContext
import com.melrevia.model.SystemDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {

    @Provides
    @Singleton
    fun provideSystemDatabase(@AppContext context: Context) = SystemDatabase.getInstance(context)
}

package com.melrevia.injection.module

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.melrevia.injection.qualifier.ActivityContext
import dagger.Module
import dagger.Provides

/**
 * Used for injection an activity context.
 */
@Module
class ActivityModule {

    /**
     * Provides the activity as its context.
     * @param activity the activity instance.
     */
    @Provides
    @ActivityContext
    fun providesContext(activity: AppCompatActivity): Context {
        // The activity is provided as a Context under the ActivityContext qualifier, so it is kept
        // apart from an application Context.
        return activity
    }

    @Provides
    @ActivityContext
    fun providesLayoutInflater(activity: AppCompatActivity): LayoutInflater {
        // Inflater and resources come from the activity, so they carry its theme and
        // configuration.
        return activity.layoutInflater
    }

    @Provides
    @ActivityContext
    fun providesResources(activity: AppCompatActivity): Resources {
        return activity.resources
    }

}

/*
 * Dagger wiring for the dev config screen. It binds the activity as AppCompatActivity, adds
 * DevConfigViewModel to a ViewModel map, creates injectors for four fragments, and builds the
 * repository from raw resources.
 */
package com.melrevia.devconfig

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.melrevia.R
import com.melrevia.devconfig.repository.DevConfigRepository
import com.melrevia.devconfig.repository.IDevConfigRepository
import com.melrevia.devconfig.view.AMIFragment
import com.melrevia.devconfig.view.DataFragment
import com.melrevia.devconfig.view.DataPrefEditDialogFragment
import com.melrevia.devconfig.view.FeatureToggleFragment
import com.melrevia.devconfig.viewmodel.DevConfigViewModel
import com.melrevia.injection.ViewModelKey
import com.melrevia.injection.module.ActivityModule
import com.melrevia.injection.qualifier.ActivityContext
import com.squareup.moshi.Moshi
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module(includes = [
    ActivityModule::class,
    DevConfigModule.ProvideRepo::class
])
interface DevConfigModule {
    @Binds
    fun provideActivity(activity: DevConfigActivity): AppCompatActivity

    /**
     * Adds DevConfigViewModel to a multibound map, keyed by its class.
     */
    @IntoMap
    @ViewModelKey(DevConfigViewModel::class)
    @Binds
    fun bindDevConfigViewModel(viewModel: DevConfigViewModel): ViewModel

    /**
     * Generates a subcomponent so the activity's fragment injector can inject this fragment.
     */
    @ContributesAndroidInjector
    fun bindFeatureToggle() : FeatureToggleFragment

    @ContributesAndroidInjector
    fun bindDataFragment(): DataFragment

    @ContributesAndroidInjector
    fun bindDataEditFragment(): DataPrefEditDialogFragment

    @ContributesAndroidInjector
    fun bind() : AMIFragment

    @Module
    class ProvideRepo {
        /**
         * The method has no scope annotation, so each request rereads both resources and creates a
         * new repository.
         */
        @Provides
        fun provideAMIRepository(jsonParser: Moshi,
                                 @ActivityContext context: Context) : IDevConfigRepository {
            val amiResourceId: Int = context.resources.getIdentifier("ami_data", "raw", context.packageName)
            // When no raw resource named ami_data exists, getIdentifier returns 0, and empty text
            // is used instead of opening a missing resource.
            val amiData: String = if (amiResourceId == 0) "" else context.resources.openRawResource(amiResourceId)
                .bufferedReader()
                .use { it.readText() }

            // Unlike ami_data, this resource is referenced through R, so it must exist at build
            // time. The use call closes the reader after it is read.
            val featureToggleData: String = context.resources.openRawResource(R.raw.feature_toggle_data).bufferedReader().use { it.readText() }
            return DevConfigRepository(jsonParser, amiData, featureToggleData)
        }
    }
}

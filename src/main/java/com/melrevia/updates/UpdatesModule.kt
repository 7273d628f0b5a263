/*
 * Dagger module that generates an Android injector for UpdateFragment and binds UpdatesViewModel
 * into the multibound ViewModel map under its own class key.
 */
package com.melrevia.updates

import androidx.lifecycle.ViewModel

import com.melrevia.injection.ViewModelKey
import com.melrevia.updates.view.UpdateFragment
import com.melrevia.updates.viewmodel.UpdatesViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
interface UpdatesModule {

    @ContributesAndroidInjector
    fun bind(): UpdateFragment

    @Binds
    @IntoMap
    @ViewModelKey(UpdatesViewModel::class)
    fun bindUpdatesViewModel(viewModel: UpdatesViewModel): ViewModel
}

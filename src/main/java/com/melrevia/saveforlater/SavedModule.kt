/*
 * Dagger module that lets SFLWebViewFragment receive injected members and binds SFLWebViewModel
 * into the ViewModel map under its class key, so it can be looked up by its class.
 */
package com.melrevia.saveforlater

import androidx.lifecycle.ViewModel
import com.melrevia.injection.ViewModelKey
import com.melrevia.saveforlater.view.SFLWebViewFragment
import com.melrevia.saveforlater.viewmodel.SFLWebViewModel
import dagger.Binds
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@dagger.Module
@Suppress("unused")
interface SavedModule {
    @ContributesAndroidInjector
    fun bind(): SFLWebViewFragment

    @Binds
    @IntoMap
    @ViewModelKey(SFLWebViewModel::class)
    fun bindSFLWebViewModel(viewModel: SFLWebViewModel): ViewModel
}

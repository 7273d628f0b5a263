/*
 * Dagger module that generates an Android injector for GenericWebViewFragment. Through the
 * included ProvideViewModel module, it also adds WebViewModel to the ViewModel multibinding map,
 * keyed by its class.
 */
package com.melrevia.webview

import androidx.lifecycle.ViewModel
import com.melrevia.injection.ViewModelKey
import com.melrevia.webview.view.GenericWebViewFragment
import com.melrevia.webview.viewmodel.WebViewModel
import dagger.Binds
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@dagger.Module(includes = [
    WebModule.ProvideViewModel::class])
interface WebModule {

    @ContributesAndroidInjector
    fun bind(): GenericWebViewFragment

    @dagger.Module
    interface ProvideViewModel {
        @Binds
        @IntoMap
        @ViewModelKey(WebViewModel::class)
        fun bindWebViewModel(viewModel: WebViewModel): ViewModel
    }
}

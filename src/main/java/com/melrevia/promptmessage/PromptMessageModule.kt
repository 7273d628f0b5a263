/*
 * Registers the prompt message fragment for Dagger Android injection and adds its view model to
 * the ViewModel map.
 */
package com.melrevia.promptmessage

import androidx.lifecycle.ViewModel

import com.melrevia.injection.ViewModelKey
import com.melrevia.promptmessage.view.PromptMessageFragment
import com.melrevia.promptmessage.viewmodel.PromptMessageViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
interface PromptMessageModule {

    /**
     * Generates a subcomponent so this fragment can receive injected members.
     */
    @ContributesAndroidInjector
    fun bindPromptMessageFragment(): PromptMessageFragment

    /**
     * Places the view model in a multibound map keyed by its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PromptMessageViewModel::class)
    fun bindPromptMessageViewModel(viewModel: PromptMessageViewModel): ViewModel
}

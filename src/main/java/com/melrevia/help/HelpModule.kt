/*
 * Dagger wiring for the help screens. It binds the HelpRepository implementation to
 * IHelpRepository and puts each of the four help view models into the ViewModel multibinding map,
 * keyed by its class. It also generates an Android injector for each matching fragment. Each view
 * model binding sits next to the fragment for the same screen.
 */
package com.melrevia.help

import androidx.lifecycle.ViewModel

import com.melrevia.help.answer.view.HelpAnswerFragment
import com.melrevia.help.answer.viewmodel.HelpAnswerViewModel
import com.melrevia.help.questions.view.HelpQuestionsFragment
import com.melrevia.help.questions.viewmodel.HelpQuestionsViewModel
import com.melrevia.help.repository.HelpRepository
import com.melrevia.help.repository.IHelpRepository
import com.melrevia.help.sections.view.HelpSectionsFragment
import com.melrevia.help.sections.viewmodel.HelpSectionsViewModel
import com.melrevia.help.web.view.HelpWebViewFragment
import com.melrevia.help.web.viewmodel.HelpWebViewModel
import com.melrevia.injection.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
interface HelpModule {
    /**
     * Anything that injects IHelpRepository receives HelpRepository, which Dagger must be able to
     * construct.
     */
    @Binds
    fun provideHelpRepository(helpRepository: HelpRepository) : IHelpRepository

    /**
     * The map entry for HelpAnswerViewModel::class yields this instance. The other three view
     * models follow the same pattern.
     */
    @ViewModelKey(HelpAnswerViewModel::class)
    @IntoMap
    @Binds
    fun bindHelpAnswerViewModel(viewModel: HelpAnswerViewModel): ViewModel

    /**
     * Generates a subcomponent that lets HelpAnswerFragment receive its injected fields.
     */
    @ContributesAndroidInjector
    fun bindHelpAnswerFragment(): HelpAnswerFragment

    @ViewModelKey(HelpQuestionsViewModel::class)
    @IntoMap
    @Binds
    fun bindHelpQuestionsViewModel(viewModel: HelpQuestionsViewModel): ViewModel

    @ContributesAndroidInjector
    fun bindHelpQuestionsFragment(): HelpQuestionsFragment

    @ViewModelKey(HelpSectionsViewModel::class)
    @IntoMap
    @Binds
    fun bindHelpSectionsViewModel(viewModel: HelpSectionsViewModel): ViewModel

    @ContributesAndroidInjector
    fun bindHelpSectionsFragment(): HelpSectionsFragment

    @ViewModelKey(HelpWebViewModel::class)
    @IntoMap
    @Binds
    fun bindHelpWebViewModel(viewModel: HelpWebViewModel): ViewModel

    @ContributesAndroidInjector
    fun bindHelpWebViewFragment(): HelpWebViewFragment
}

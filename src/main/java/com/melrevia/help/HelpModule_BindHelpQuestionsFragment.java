/*
 * Declares a subcomponent whose builder acts as the injector factory for HelpQuestionsFragment.
 * The builder is entered into a map of fragment injector factories keyed by the fragment class,
 * and Dagger.Android looks the fragment up there when injecting it.
 */
package com.melrevia.help;

import androidx.fragment.app.Fragment;

import com.melrevia.help.questions.view.HelpQuestionsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the Dagger.Android injector factory for {@link HelpQuestionsFragment}
 */
@dagger.Module(subcomponents = HelpModule_BindHelpQuestionsFragment.HelpQuestionsFragmentSubcomponent.class)
public abstract class HelpModule_BindHelpQuestionsFragment {
	/**
	 * The module is only read by Dagger through its annotations, so it is never instantiated.
	 */
	private HelpModule_BindHelpQuestionsFragment() {}

	/**
	 * A second binding with the same class key in this map would fail Dagger's graph validation.
	 */
	@Binds
	@IntoMap
	@ClassKey(HelpQuestionsFragment.class)
	abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(HelpQuestionsFragmentSubcomponent.Builder builder);

	@Subcomponent
	public interface HelpQuestionsFragmentSubcomponent extends AndroidInjector<HelpQuestionsFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<HelpQuestionsFragment> {}
	}
}

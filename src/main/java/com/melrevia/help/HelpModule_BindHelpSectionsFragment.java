/*
 * Declares a subcomponent whose builder acts as the injector factory for HelpSectionsFragment. The
 * builder is entered into a map of fragment injector factories keyed by the fragment class, and
 * Dagger.Android looks the fragment up there when injecting it.
 */
package com.melrevia.help;

import androidx.fragment.app.Fragment;

import com.melrevia.help.sections.view.HelpSectionsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the Dagger.Android injector factory for {@link HelpSectionsFragment}
 */
@dagger.Module(subcomponents = HelpModule_BindHelpSectionsFragment.HelpSectionsFragmentSubcomponent.class)
public abstract class HelpModule_BindHelpSectionsFragment {
	/**
	 * The module is only read by Dagger through its annotations, so it is never instantiated.
	 */
	private HelpModule_BindHelpSectionsFragment() {}

	/**
	 * A second binding with the same class key in this map would fail Dagger's graph validation.
	 */
	@Binds
	@IntoMap
	@ClassKey(HelpSectionsFragment.class)
	abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(HelpSectionsFragmentSubcomponent.Builder builder);

	@Subcomponent
	public interface HelpSectionsFragmentSubcomponent extends AndroidInjector<HelpSectionsFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<HelpSectionsFragment> {}
	}
}

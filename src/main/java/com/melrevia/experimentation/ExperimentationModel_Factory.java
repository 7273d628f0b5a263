/*
 * Builds ExperimentationModel instances for Dagger from two providers: a remote configuration data
 * source and a SharedPreferences. get() hands its stored providers to provideInstance, which
 * resolves both and passes them to the model's constructor. create only wraps the providers in a
 * new factory, while newExperimentationModel builds a model from values that are already resolved.
 */
package com.melrevia.experimentation;

import android.content.SharedPreferences;

import com.melrevia.configuration.data.IRemoteConfigurationDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentationModel_Factory implements Factory<ExperimentationModel> {

	private final Provider<IRemoteConfigurationDataSource> remoteConfigurationDataSourceProvider;

	private final Provider<SharedPreferences> appPreferencesProvider;

	public ExperimentationModel_Factory(Provider<IRemoteConfigurationDataSource> remoteConfigurationDataSourceProvider, Provider<SharedPreferences> appPreferencesProvider) {
		this.remoteConfigurationDataSourceProvider = remoteConfigurationDataSourceProvider;
		this.appPreferencesProvider = appPreferencesProvider;
	}

	@Override
	public ExperimentationModel get() {
		// Each call resolves both providers again and constructs a new model, because nothing is
		// cached here; any sharing of a single instance depends on the providers supplied.
		return provideInstance(remoteConfigurationDataSourceProvider, appPreferencesProvider);
	}

	public static ExperimentationModel provideInstance(Provider<IRemoteConfigurationDataSource> remoteConfigurationDataSourceProvider, Provider<SharedPreferences> appPreferencesProvider) {
		return new ExperimentationModel(remoteConfigurationDataSourceProvider.get(), appPreferencesProvider.get());
	}


	public static ExperimentationModel_Factory create(Provider<IRemoteConfigurationDataSource> remoteConfigurationDataSourceProvider, Provider<SharedPreferences> appPreferencesProvider) {
		return new ExperimentationModel_Factory(remoteConfigurationDataSourceProvider, appPreferencesProvider);
	}

	public static ExperimentationModel newExperimentationModel(IRemoteConfigurationDataSource remoteConfigurationDataSource, SharedPreferences appPreferences) {
		return new ExperimentationModel(remoteConfigurationDataSource, appPreferences);
	}
}

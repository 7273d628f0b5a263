/*
 * Supplies ApplicationStatusModel objects by fetching a Context, the app SharedPreferences and a
 * device status model from their providers and passing them to the model's constructor. The
 * providers stay unresolved until get(), so each call asks them again and builds a new model.
 * create() and the constructor only store the providers. newInstance takes the three values
 * already resolved, in the same order as the constructor.
 */
package com.garbelio.domain.model.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.garbelio.domain.model.application.IDeviceStatusModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationStatusModel_Factory implements Factory<ApplicationStatusModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> appPreferencesProvider;

  private final Provider<IDeviceStatusModel> deviceStatusModelProvider;

  public ApplicationStatusModel_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<IDeviceStatusModel> deviceStatusModelProvider) {
    this.contextProvider = contextProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.deviceStatusModelProvider = deviceStatusModelProvider;
  }

  @Override
  public ApplicationStatusModel get() {
    // Arguments are resolved left to right: context, then preferences, then the device status
    // model. A provider that throws ends the call before any model is built.
    return newInstance(contextProvider.get(), appPreferencesProvider.get(), deviceStatusModelProvider.get());
  }

  public static ApplicationStatusModel_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<IDeviceStatusModel> deviceStatusModelProvider) {
    return new ApplicationStatusModel_Factory(contextProvider, appPreferencesProvider, deviceStatusModelProvider);
  }

  public static ApplicationStatusModel newInstance(Context context,
      SharedPreferences appPreferences, IDeviceStatusModel deviceStatusModel) {
    return new ApplicationStatusModel(context, appPreferences, deviceStatusModel);
  }
}

/*
 * Supplies SearchListFile objects built from an Android Context. get resolves the context from the
 * held provider on each call and passes it to the constructor. newSearchListFile skips the
 * provider when a Context is already at hand.
 */
package com.melrevia.search.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchListFile_Factory implements Factory<SearchListFile> {
  private final Provider<Context> contextProvider;

  public SearchListFile_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchListFile get() {
    return provideInstance(contextProvider);
  }

  public static SearchListFile provideInstance(Provider<Context> contextProvider) {
    return new SearchListFile(contextProvider.get());
  }

  public static SearchListFile_Factory create(Provider<Context> contextProvider) {
    return new SearchListFile_Factory(contextProvider);
  }

  public static SearchListFile newSearchListFile(Context context) {
    return new SearchListFile(context);
  }
}

/*
 * Supplies the Moshi JSON parser to the dependency graph. It has no inputs, so get() and the
 * static provideJsonParser both just ask ServicesModule for a parser, and both throw if the module
 * returns null.
 */
package com.garbelio.services.module;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideJsonParserFactory implements Factory<Moshi> {
  public ServicesModule_ProvideJsonParserFactory() {
  }

  @Override
  public Moshi get() {
    return provideJsonParser();
  }

  public static ServicesModule_ProvideJsonParserFactory create() {
    return new ServicesModule_ProvideJsonParserFactory();
  }

  public static Moshi provideJsonParser() {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideJsonParser());
  }
}

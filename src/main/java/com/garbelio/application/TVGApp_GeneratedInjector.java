/*
 * Entry point in the singleton component through which Hilt_TVGApp injects TVGApp's fields;
 * SingletonC implements it.
 */
package com.garbelio.application;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TVGApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface TVGApp_GeneratedInjector {
  void injectTVGApp(TVGApp tVGApp);
}

/*
 * Entry point installed in the activity component, through which CUIActivity's Hilt base class
 * injects it; the originating element ties it to CUIActivity.
 */
package com.garbelio.cui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CUIActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CUIActivity_GeneratedInjector {
  void injectCUIActivity(CUIActivity cUIActivity);
}

/*
 * Entry point installed in the fragment component; Hilt_CUIFragment casts its component to this
 * interface to inject the fragment.
 */
package com.garbelio.cui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CUIFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CUIFragment_GeneratedInjector {
  void injectCUIFragment(CUIFragment cUIFragment);
}

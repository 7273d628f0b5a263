/*
 * Entry point installed in the fragment component, through which the web page fragment that
 * CUIActivity opens for URLs receives its injections.
 */
package com.garbelio.cui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CUIWebViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CUIWebViewFragment_GeneratedInjector {
  void injectCUIWebViewFragment(CUIWebViewFragment cUIWebViewFragment);
}

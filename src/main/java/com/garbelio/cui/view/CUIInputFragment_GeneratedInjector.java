/*
 * Entry point in the fragment component that lets CUIInputFragment's Hilt base class inject it;
 * the originating element ties it to that fragment.
 */
package com.garbelio.cui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CUIInputFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CUIInputFragment_GeneratedInjector {
  void injectCUIInputFragment(CUIInputFragment cUIInputFragment);
}

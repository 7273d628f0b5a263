package com.garbelio.cui.fragment

/**
 * The chat screens' fragment hooks: program M's IFragmentControls under the name program G uses.
 */
interface IFragmentControls : com.melrevia.base.view.IFragmentControls

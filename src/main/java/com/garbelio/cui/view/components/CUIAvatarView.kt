package com.garbelio.cui.view.components

/**
 * The chat's animated avatar: program M's avatar view, which the chat layouts name.
 */
typealias CUIAvatarView = com.melrevia.cui.view.components.CUIAvatarView

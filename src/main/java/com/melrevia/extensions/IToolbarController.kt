package com.melrevia.extensions

/**
 * Implemented by the screen that owns the toolbar, so content can set its title, button action and
 * back state.
 */
interface IToolbarController {
    /**
     * Sets the title to use
     * @param [title] the title to set for the toolbar
     */
    fun setTitle(title: String)
    /**
     * Sets the action that the button is to perform
     * @param [action] the action the button is to perform
     */
    fun setToolbarAction(action: ToolbarModel.Action)

    /**
     * Will set the state of the web navigation back button
     * @param [canBack] whether the web navigation can go back
     */
    fun webNavigation(canBack: Boolean)
}

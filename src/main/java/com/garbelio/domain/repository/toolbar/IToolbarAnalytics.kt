/*
 * Reports search bar taps through one method; the category is a free-form string, not an enum.
 */
package com.garbelio.domain.repository.toolbar

/**
 * Reports taps on the toolbar's search bar; the category names the screen the bar was tapped on.
 */
interface IToolbarAnalytics {
    fun searchBarClicked(category: String)
}

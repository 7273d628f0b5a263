/*
 * Draws the bottom navigation bar from a list of NavigationItem entries and keeps each item's
 * highlight in step with the back stack. The composable watches the current destination and asks
 * isItemSelected for each item's selected state and label colour. A tap navigates to the item's
 * route, reports the label text to analytics, tells the caller whether the account screen is
 * opening, and marks only that item selected. isItemSelected reads and writes
 * NavigationItem.selected, so the stored flag carries the last highlight across the routes
 * isExcludedRoute lists.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

import com.garbelio.fuse.commonui.BadgeCounter
import com.garbelio.fuse.theme.InactiveColor
import com.garbelio.fuse.theme.Pink
import com.garbelio.platform.navigation.AccountDestination

@Composable
fun FuseBottomNavBarComponent(
    navController: NavHostController,
    items: List<NavigationItem>,
    analyticsCallback: (String) -> Unit,
    secureScreenCallBack: (Boolean) -> Unit
) {
    BottomNavigation(
        modifier = Modifier
            .testTag("bottom_nav")
            .semantics { traversalIndex = 1f },
        backgroundColor = Color.White,
        contentColor = Color.Black
    ) {
        // Observing the back stack as state recomposes the bar after every navigation, so
        // selection follows back presses as well as taps.
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        val currentDestination = navBackStackEntry?.destination
        items.forEach { item ->
            // Filled in by this item's label while composing, so a click sends the tapped item's
            // title.
            var analyticsScreenName = ""
            // isItemSelected runs here, again on click and again for the label colour; each call
            // on a non-excluded route also overwrites item.selected.
            BottomNavigationItem(
                selected = isItemSelected(currentDestination, item),
                onClick = {
                    navController.navigate(item.route) {
                        // Popping to the graph's start destination keeps tabs from stacking on top
                        // of each other with repeated taps.
                        popUpTo(navController.graph.findStartDestination().id) {
                            // Tapping the already highlighted tab makes isItemSelected true, so
                            // saveState is false and its popped screens are not kept for a later
                            // restore.
                            saveState = isItemSelected(currentDestination, item).not()
                        }
                        // launchSingleTop avoids a second copy of a route already on top, and
                        // restoreState brings back what an earlier tab switch saved.
                        launchSingleTop = true
                        restoreState = true
                        // Runs while navigate evaluates this options builder, so analytics fires
                        // before the secure-screen callback.
                        analyticsCallback.invoke(analyticsScreenName)
                    }
                    secureScreenCallBack.invoke(item.route == AccountDestination.route)
                    items.forEach {
                        // Clearing every flag before setting the tapped one leaves exactly one
                        // stored selection for the excluded-route fallback.
                        it.selected = false
                    }
                    item.selected = true
                },
                icon = {
                    val basketItems = item.badgeCount
                    if (basketItems > 0) {
                        BadgeCounter(
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .testTag("bottom_nav_basket"),
                            badgeCount = basketItems.toString()
                        ) {
                            Icon(
                                imageVector = ImageVector.vectorResource(id = item.icon),
                                contentDescription = null,
                                modifier = Modifier.size(width = 22.dp, height = 19.dp)
                            )
                        }
                    } else {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = item.icon),
                            contentDescription = null,
                            modifier = Modifier.size(width = 22.dp, height = 19.dp)
                        )
                    }
                },
                modifier = Modifier.testTag(item.testTag),
                selectedContentColor = Pink,
                unselectedContentColor = InactiveColor,
                label = {
                    analyticsScreenName = stringResource(id = item.title)
                    FuseText(
                        text = analyticsScreenName,
                        fontSize = 10.sp,
                        color = if (isItemSelected(
                                currentDestination,
                                item
                            )
                        ) Pink else InactiveColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                },
                alwaysShowLabel = true
            )
        }
    }
}

// On routes outside the bottom bar (or without a destination) the item keeps its stored selection.
fun isItemSelected(currentDestination: NavDestination?, item: NavigationItem): Boolean {
    // A null route becomes the string "null", which isExcludedRoute never matches, so a null
    // destination with no stored selection falls through to the hierarchy check and ends false.
    return if ((isExcludedRoute(currentDestination?.route.toString()) || currentDestination == null) && item.selected) {
        true
    } else if (isExcludedRoute(currentDestination?.route.toString())) {
        false
    } else {
        // Matching anywhere in the hierarchy also highlights an item whose route is a parent graph
        // of the current screen.
        val isSelected = currentDestination?.hierarchy?.any { destination ->
            destination.route == item.route
        } == true
        item.selected = isSelected
        isSelected
    }
}

/**
 * Exact match against the registered route patterns, placeholders included, so the text must match
 * character for character; everything else returns false.
 */
fun isExcludedRoute(route: String) =
    when (route) {
        "category_screen?departmentName={departmentName}&departmentDimension={departmentDimension}",
        "searchScreen",
        "product_screen?productId={productId}?productUrl={productUrl}",
        "offers_list_screen"
        -> true

        else -> false
    }

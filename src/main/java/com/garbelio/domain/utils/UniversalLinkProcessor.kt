/*
 * Maps an incoming universal link to a RouteInto that describes where the app should navigate.
 * getRouteFromUniversalLink splits the link's path into segments, reads the host, then tests the
 * path against patterns in order. Account links go to handleAccountSegment, and department links
 * ask the supplied use case. All other links become product, help, basket, review, modal or home
 * routes, or an empty RouteInto. The class keeps no state, and the use case is passed in on each
 * call.
 */
package com.garbelio.domain.utils

import com.garbelio.domain.extensions.getDeepLinkHost
import com.garbelio.domain.extensions.getValueFromQueryString
import com.garbelio.domain.extensions.pathAndParameters
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.platform.extension.matches
import com.garbelio.platform.navigation.AccountDestination
import com.garbelio.platform.navigation.BasketDestination
import com.garbelio.platform.navigation.HomeDestination
import com.garbelio.platform.navigation.buildCategoryScreenUrl
import com.garbelio.platform.navigation.buildHelpQuestionUrl
import com.garbelio.platform.navigation.buildLoginPathWithRedirectUrl
import com.garbelio.platform.navigation.buildModalUrl
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.navigation.buildSignInModalUrl
import kotlinx.coroutines.flow.firstOrNull

class UniversalLinkProcessor {

    /**
     * Suspends only in the department branch, where it waits for the use case's first emitted
     * department.
     */
    suspend fun getRouteFromUniversalLink(deepLink: String, checkPathIsDepartmentUseCase: CheckPathIsDepartmentUseCase): RouteInto {
        val path = deepLink.pathAndParameters()
        val urlParams = path.split("/")
        val host = deepLink.getDeepLinkHost()

        if (urlParams.isEmpty()) return RouteInto()
        // Branch order matters: the first matching pattern wins, so the help, basket and review
        // branches come before the general ".page" branch.
        return when {
            // Example: a path of "account/myaccount/accountSummary.page" splits into three
            // segments, and handleAccountSegment alone decides the route.
            urlParams[0].matches("account") ->
                handleAccountSegment(urlParams, deepLink)
            path.matches(".*[.]prd.*") ->
                RouteInto(
                    route = buildProductScreenUrl(productUrl = path)
                )
            path.matches(".*[.]end.*") -> {
                // Takes the first department the use case emits; if the flow emits none,
                // firstOrNull gives null and the run block sends the whole deep link to the
                // product screen.
                checkPathIsDepartmentUseCase.execute(path).firstOrNull()?.let { department ->
                    if (department.sections.isNullOrEmpty()) {
                        RouteInto(route = buildProductScreenUrl(productUrl = department.url))
                    } else {
                        RouteInto(route = buildCategoryScreenUrl(
                            department.name,
                            department.dimension
                        ))
                    }
                } ?: run {
                    RouteInto(route = buildProductScreenUrl(productUrl = deepLink))
                }
            }
            path.matches(".*online-help-system[.]page.*") ->
                if (deepLink.getValueFromQueryString("sectionName").isBlank()) {
                    RouteInto(route = "help_section_route")
                } else {
                    RouteInto(route = buildHelpQuestionUrl(deepLink))
                }
            path.matches(".*basket[.]page.*") ->
                RouteInto(
                    route = BasketDestination.route,
                    changeTabBuilder = true
                )
            // Review links open as a modal built from the path rather than from the full deep
            // link.
            path.matches(".*newReview[.]page.*") ->
                RouteInto(
                    route = buildModalUrl(path),
                    isModal = true
                )
            // Any other path with a character before ".page" lands here, after the online-help,
            // basket and newReview branches.
            path.matches(".*.[.]page.*") ->
                if (host.matches("shop")) {
                    // Only links whose host matches "shop" open the product screen here, using the
                    // full deep link; every other host gets a modal built from the path.
                    RouteInto(route = buildProductScreenUrl(productUrl = deepLink))
                } else {
                    RouteInto(
                        route = buildModalUrl(path),
                        isModal = true
                    )
                }
            // Reached only after every pattern above has failed; an empty path opens the home tab.
            path.isEmpty() ->
                RouteInto(
                    route = HomeDestination.route,
                    changeTabBuilder = true
                )
            else -> RouteInto()
        }
    }

    /**
     * The return inside let ends the method whenever a second segment exists, so the final sign-in
     * modal is used only when there is no second segment. A second segment other than "myaccount"
     * also gives the sign-in modal. "myaccount" with no third segment gives an empty RouteInto.
     */
    private fun handleAccountSegment(urlParams: List<String>, deepLink: String): RouteInto {
        urlParams.getOrNull(1)?.let { nextParam ->
            return if (nextParam.matches("myaccount")) {
                urlParams.getOrNull(2)?.let { subParam ->
                    when {
                        subParam.matches("accountSummary.page.*") -> RouteInto(
                            route = AccountDestination.route,
                            changeTabBuilder = true
                        )
                        subParam.matches("ucliViewOffer.page.*") -> RouteInto(
                            route = buildLoginPathWithRedirectUrl(deepLink),
                            isModal = true
                        )
                        // Example: "account/myaccount/" splits into "account", "myaccount" and an
                        // empty third segment, which opens the account tab.
                        subParam.isEmpty() -> RouteInto(
                            route = AccountDestination.route,
                            changeTabBuilder = true
                        )
                        else -> RouteInto()
                    }
                } ?: RouteInto()
            } else {
                RouteInto(
                    route = buildSignInModalUrl(deepLink),
                    isModal = true
                )
            }
        }
        return RouteInto(
            route = buildSignInModalUrl(deepLink),
            isModal = true
        )
    }
}

/*
 * Maps a deep link string to a RouteInto that tells navigation where to go. The class holds no
 * state, and both use cases are passed in on each call. The link's host picks the branch, and its
 * sub parts refine the target in the shop, modal, web and help branches. The function suspends in
 * two places: the shop branch may read the department flow for the link path, and the help branch
 * resolves a single id. Unrecognised hosts or sub parts fall back to a default RouteInto.
 */
package com.garbelio.domain.utils

import com.garbelio.domain.extensions.getAllDeepLinkSubParts
import com.garbelio.domain.extensions.getDeepLinkHost
import com.garbelio.domain.extensions.getPath
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.HelpContentResult
import com.garbelio.platform.extension.matches
import com.garbelio.platform.navigation.AccountDestination
import com.garbelio.platform.navigation.BasketDestination
import com.garbelio.platform.navigation.HomeDestination
import com.garbelio.platform.navigation.SaveForLaterDestination
import com.garbelio.platform.navigation.buildCategoryScreenUrl
import com.garbelio.platform.navigation.buildHelpAnswerUrl
import com.garbelio.platform.navigation.buildHelpQuestionUrl
import com.garbelio.platform.navigation.buildModalUrl
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.navigation.buildSignInModalUrl
import kotlinx.coroutines.flow.firstOrNull

class DeepLinkProcessor
{
    suspend fun getRouteFromDeepLink(
        link: String,
        checkPathIsDepartmentUseCase: CheckPathIsDepartmentUseCase,
        getHelpContentFromIdUseCase: GetHelpContentFromIdUseCase
    ): RouteInto
    {
        // Host and sub parts are computed once up front, and firstSubPart is null when the link
        // has no sub parts.
        val deepLinkHost = link.getDeepLinkHost()
        val deepLinkSubParts = link.getAllDeepLinkSubParts()
        val firstSubPart = deepLinkSubParts.firstOrNull()

        return when
        {
            // Top-level destinations set changeTabBuilder, while the other branches leave it at
            // its default.
            deepLinkHost matches "myaccount" -> RouteInto(
                route = AccountDestination.route,
                changeTabBuilder = true
            )

            deepLinkHost matches "home" -> RouteInto(
                route = HomeDestination.route,
                changeTabBuilder = true
            )

            deepLinkHost matches "savedforlater" -> RouteInto(
                route = SaveForLaterDestination.route,
                changeTabBuilder = true
            )

            deepLinkHost matches "shop" ->
                when
                {
                    firstSubPart == null -> RouteInto(
                        route = "shop_screen",
                        changeTabBuilder = true
                    )

                    // Branches are tested in order, so a first sub part that fits both the .prd
                    // and .end patterns is routed as a product without any department lookup.
                    firstSubPart matches ".*[.]prd.*" -> RouteInto(
                        route = buildProductScreenUrl(productUrl = firstSubPart)
                    )

                    firstSubPart matches ".*[.]end.*" ->
                    {
                        // Only the first value emitted by the department flow is used, and an
                        // empty flow gives null.
                        val department = checkPathIsDepartmentUseCase.execute(path = link.getPath()).firstOrNull()

                        when
                        {
                            department != null -> when
                            {
                                // A department with no sections opens its own url as a product
                                // screen, and one with sections opens a category by name and
                                // dimension.
                                department.sections.isEmpty() -> RouteInto(
                                    route = buildProductScreenUrl(productUrl = department.url)
                                )

                                else -> RouteInto(
                                    route = buildCategoryScreenUrl(department.name, department.dimension)
                                )
                            }

                            else -> RouteInto(
                                route = buildProductScreenUrl(productUrl = link)
                            )
                        }
                    }

                    // A numeric sub part is opened as a category
                    firstSubPart.toIntOrNull() != null -> RouteInto(
                        route = buildCategoryScreenUrl("", firstSubPart)
                    )

                    // This pattern needs at least one character before ".page", and a numeric
                    // first part never reaches it because the check above wins.
                    firstSubPart matches ".*.[.]page.*" -> RouteInto(
                        route = buildProductScreenUrl(productUrl = firstSubPart)
                    )

                    else -> RouteInto()
                }

            deepLinkHost matches "basket" -> RouteInto(
                route = BasketDestination.route,
                changeTabBuilder = true
            )

            deepLinkHost matches "modal" -> when
            {
                // A modal link with no sub parts produces the default RouteInto.
                firstSubPart != null -> RouteInto(
                    route = buildModalUrl(firstSubPart),
                    isModal = true
                )

                else -> RouteInto()
            }

            deepLinkHost matches "web" -> when
            {
                // When the last sub part is "account", all sub parts are joined for the sign-in
                // modal, so ["my", "account"] becomes "my/account".
                deepLinkSubParts.lastOrNull()?.matches("account") == true -> RouteInto(
                    route = buildSignInModalUrl(deepLinkSubParts.joinToString(separator = "/")),
                    isModal = true
                )

                firstSubPart != null -> RouteInto(
                    route = buildProductScreenUrl(productUrl = firstSubPart)
                )

                else -> RouteInto()
            }

            deepLinkHost matches "help" ->
            {
                // singleOrNull is null for zero or several sub parts, and both cases fall to the
                // elvis and open help_section_route. Exactly one part is looked up as an id. A
                // Question opens its answer, a Section opens its question list, and any other
                // result gives the default RouteInto.
                deepLinkSubParts
                    .singleOrNull()
                    ?.let { questionId ->
                        getHelpContentFromIdUseCase.execute(id = questionId).let { helpContent ->
                            when (helpContent)
                            {
                                is HelpContentResult.Question -> RouteInto(
                                    route = buildHelpAnswerUrl(helpContent.content.id, helpContent.content.question)
                                )
                                is HelpContentResult.Section -> RouteInto(
                                    route = buildHelpQuestionUrl(helpContent.content.id)
                                )

                                else -> RouteInto()
                            }
                        }
                    } ?: RouteInto(
                    route = "help_section_route"
                )
            }

            else -> RouteInto()
        }

    }
}

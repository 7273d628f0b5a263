/*
 * Converts offer service DTOs into domain models and checks whether an offer is still valid
 * against a date. The top-level mapper walks the response's offers, loyalties, account offers,
 * main prompt and configuration. It hands each one to the nested mapToEntity extensions and fills
 * any missing section with an empty group or a blank configuration. The offer type is passed down,
 * so exclusive, account and loyalty offers each tag their contents and prompts.
 */
package com.garbelio.domain.repository.offer

import com.garbelio.domain.model.offers.Configuration
import com.garbelio.domain.model.offers.LoyaltyContent
import com.garbelio.domain.model.offers.LoyaltyGroup
import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.model.offers.OfferType
import com.garbelio.domain.model.offers.OffersContent
import com.garbelio.domain.model.offers.OffersGroup
import com.garbelio.domain.model.offers.Prompt
import com.melrevia.utils.datetime.DateUtils
import com.garbelio.services.offers.model.ConfigurationDTO
import com.garbelio.services.offers.model.LoyaltiesDTO
import com.garbelio.services.offers.model.OffersDTO
import com.garbelio.services.offers.model.OffersServiceDTO
import com.garbelio.services.offers.model.PromptDTO

import java.text.ParseException
import java.util.Date
import java.util.UUID

//region mapping
fun OffersServiceDTO.mapToEntity(): OffersContent =
    OffersContent(
        lirsContent = data?.offers?.mapToEntity(OfferType.EXCLUSIVE)
            ?: OffersGroup("", null, emptyList()),
        loyaltyContent = data?.loyalties?.mapToEntity()
            ?: LoyaltyGroup("", emptyList()),
        accountContent = data?.accountOffers?.mapToEntity(OfferType.ACCOUNT)
            ?: OffersGroup("", null, emptyList()),
        mainPrompt = data?.mainPrompt?.mapToEntity(),
        configuration = data?.configuration?.mapToEntity()
            ?: Configuration("")
    )

/**
 * A missing list title becomes an empty string.
 */
fun ConfigurationDTO.mapToEntity(): Configuration =
    Configuration(
        listTitle = listTitle ?: ""
    )

/**
 * Each loyalty content entry is mapped in order, and its nested offer is always tagged LOYALTY.
 */
fun LoyaltiesDTO.mapToEntity(): LoyaltyGroup =
    LoyaltyGroup(label, this.content.map { content -> content.mapToEntity() })


fun LoyaltiesDTO.Content.mapToEntity(): LoyaltyContent =
    LoyaltyContent(
        summary,
        benefits.map { it.mapToEntity() },
        summaryTandC,
        this.offer.mapToEntity(OfferType.LOYALTY),
        optedInStatus = optInStatus.mapToEntity()
    )

fun LoyaltiesDTO.Content.Benefits.mapToEntity(): LoyaltyContent.Benefits =
    LoyaltyContent.Benefits(icon, title, body)

fun OffersDTO.mapToEntity(offerType: OfferType): OffersGroup =
    OffersGroup(
        label,
        summary,
        content.map { it.mapToEntity(offerType) }
    )

/**
 * Theme and prompt stay null when absent; the prompt carries the same offer type as the content it
 * belongs to.
 */
fun OffersDTO.Content.mapToEntity(type: OfferType) =
    OfferContent(
        theme = theme?.mapToEntity(),
        detail = promotion.mapToEntity(),
        prompt = prompt?.mapToEntity(type),
        type = type
    )

fun LoyaltiesDTO.Content.OptInStatus.mapToEntity(): LoyaltyContent.OptedInStatusContent =
    LoyaltyContent.OptedInStatusContent(
        status, statusChangeTime, active, estimatedActivationTime
    )

/**
 * Type defaults to null for prompts not tied to an offer, such as the main prompt.
 */
fun PromptDTO.mapToEntity(type: OfferType?=null): Prompt =
    Prompt(title, body, icon, note, type)

fun OffersDTO.Content.Details.mapToEntity(): OfferContent.Details {
    // Expiry starts null and stays null when the DTO has none or it fails to parse with
    // DateUtils.iso8601Formatter; the parse error is only printed, not rethrown.
    var date: Date? = null
    try {
        date = expires?.let { DateUtils.iso8601Formatter.parse(it) }
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    // An empty id is replaced with a fresh random UUID, so two offers with empty ids get different
    // ids on every mapping; a non-empty id is kept as is.
    return OfferContent.Details(
        id = if (this.id.isEmpty()) UUID.randomUUID().toString() else this.id,
        title = title,
        promotionalText = promotionalText,
        bannerImage = promotionalImage,
        expires = date,
        period = this.period,
        icon = icon ?: "",
        code = this.code,
        codeTitle = codeTitle,
        exclusions = exclusions,
        type = type,
        terms = termsAndConditions,
        category = category,
        action = OfferContent.Details.Action(
            label = this.actionLabel,
            deepLink = this.actionUrl
        )
    )
}

fun OffersDTO.Content.Theme.mapToEntity(): OfferContent.Theme =
    OfferContent.Theme(
        textColour, backgroundColour
    )
//endregion

fun OfferContent.isValid(date: Date?): Boolean {
    // Valid when no reference date is given or the offer has no expiry; otherwise the result is
    // the negation of DateUtils.isDateInThePast called with the reference date and the expiry.
    return date == null ||
            this.detail.expires == null ||
            !DateUtils.isDateInThePast(date, this.detail.expires!!)
}

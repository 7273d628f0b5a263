/*
 * Maps product-group and product-summary payloads into stored rows, and stored rows into domain
 * groups, summaries and card data. Groups are ordered by a caller-supplied id-to-position map.
 * Price is optional on each summary, and its missing numeric fields are filled with zero before
 * storage.
 */
package com.garbelio.domain.repository.homescreen

import com.garbelio.database.dao.ProductGroupWithRelationship
import com.garbelio.database.data.PriceData
import com.garbelio.database.data.ProductSummaryData
import com.garbelio.database.data.ProductsGroupData
import com.garbelio.domain.model.product.Price
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.product.ProductGroup
import com.garbelio.domain.model.product.ProductSummary
import com.garbelio.services.currency.PriceDTO
import com.garbelio.services.homescreen.ProductSummaryDTO
import com.garbelio.services.homescreen.ProductsGroupDTO

internal fun ProductsGroupDTO.mapToData(): ProductsGroupData {
    return ProductsGroupData(gId = id, name = attributes.name)
}

/**
 * The sort is stable with nulls first, so products absent from orderRef lead in stored order. For
 * example, {x=1, y=0} over [x, y, z] yields [z, y, x].
 */
internal fun ProductGroupWithRelationship.mapToEntity(orderRef: Map<String, Int>): ProductGroup {
    return ProductGroup(
        gId = group.gId,
        name = group.name,
        products = products
            .sortedBy { orderRef[it.pId] }
            .map { it.mapToEntity() }
    )
}

/**
 * A null price stays null in the stored row; only a present price is converted, with its fields
 * zero-filled.
 */
internal fun ProductSummaryDTO.mapToData(): ProductSummaryData {
    return ProductSummaryData(
        pId = id,
        clickUrl = attributes.clickUrl,
        brand = attributes.brand,
        description = attributes.description,
        price = attributes.price?.mapToData(),
        imageUrl = attributes.imageUrl,
        linkUrl = attributes.linkUrl
    )
}
/**
 * The card uses brand as its title and drops clickUrl and linkUrl; a summary with no price gets a
 * default Price().
 */
internal fun ProductSummary.mapToEntity(): ProductCardData {
    return ProductCardData(
        id = id,
        price = price ?: Price(),
        imageUrl = imageUrl,
        title = brand,
        description = description
    )
}

/**
 * Each missing field becomes 0f, so stored prices never hold nulls. An absent wasPrice reads back
 * as 0f and cannot be told apart from a real zero.
 */
internal fun PriceDTO.mapToData(): PriceData {
    return PriceData(
        wasPrice = wasPrice ?: 0f,
        wasPriceTo = wasPriceTo ?: 0f,
        price = price ?: 0f,
        priceTo = priceTo ?: 0f
    )
}
internal fun ProductSummaryData.mapToEntity(): ProductSummary {
    return ProductSummary(
        id = pId,
        clickUrl = clickUrl,
        brand = brand,
        description = description,
        price = price?.mapToEntity(),
        imageUrl = imageUrl,
        linkUrl = linkUrl
    )
}
internal fun PriceData.mapToEntity(): Price {
    return Price(
        wasPrice = wasPrice,
        wasPriceTo = wasPriceTo,
        price = price,
        priceTo = priceTo
    )
}

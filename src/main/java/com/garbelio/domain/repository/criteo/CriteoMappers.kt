/*
 * Turns a Criteo service response into a CriteoContent, reading only the first product container
 * of the first placement. Each product becomes a ProductCardData whose brand and title come from
 * its renderingAttributes JSON string via getRenderingAttributes. Its four beacon URLs are bundled
 * into CriteoProductBeacons, and the container's own beacons wrap the resulting list.
 */
package com.garbelio.domain.repository.criteo

import com.garbelio.domain.model.criteo.CriteoContent
import com.garbelio.domain.model.criteo.CriteoProductBeacons
import com.garbelio.domain.model.criteo.RenderingAttributes
import com.garbelio.domain.model.product.Price
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.services.criteo.CriteoServiceDTO

import org.json.JSONObject

/**
 * Any parse failure, including any one of the five keys being absent, returns a default
 * RenderingAttributes instead of throwing, so a bad attribute string does not abort the mapping.
 */
fun getRenderingAttributes(jsonString: String): RenderingAttributes {
    return try {
        val jsonObject = JSONObject(jsonString)
        val brand = jsonObject.getString("brand")
        val numberOfReviews = jsonObject.getString("numberOfReviews")
        val productBrand = jsonObject.getString("product_brand")
        val productTitle = jsonObject.getString("product_title")
        val shippingCost = jsonObject.getString("shippingCost")
        RenderingAttributes(
            brand = brand,
            numberOfReviews = numberOfReviews,
            productBrand = productBrand,
            productTitle = productTitle,
            shippingCost = shippingCost
        )
    } catch (exception: Exception) {
        RenderingAttributes()
    }
}

fun CriteoServiceDTO.mapToEntity(): CriteoContent {
    // Expects at least one placement holding at least one product container; an empty list throws
    // here.
    val placementData = this.placements[0].productContainer[0]
    val contentList = placementData.products.map { productsEntity ->
        val productId = productsEntity.productId
        val image = productsEntity.image
        val productBrand = getRenderingAttributes(productsEntity.renderingAttributes).productBrand
        val productTitle = getRenderingAttributes(productsEntity.renderingAttributes).productTitle
        val sellingPrice = Price(
            price = productsEntity.comparePrice.toFloat(),
            wasPrice = productsEntity.price.toFloat()
        )
        // The product page link is carried as navigateBeacon alongside the three event beacons.
        val criteoProductBeacons = CriteoProductBeacons(
            onLoadBeacon = productsEntity.onLoadBeacon,
            onViewBeacon = productsEntity.onViewBeacon,
            onClickBeacon = productsEntity.onClickBeacon,
            navigateBeacon = productsEntity.productPage
        )
        val parentSKU = productsEntity.parentSKU
        ProductCardData(
            id = productId,
            price = sellingPrice,
            imageUrl = image,
            title = productBrand,
            description = productTitle,
            parentSKU = parentSKU,
            criteoBeacons = criteoProductBeacons
        )
    }
    return CriteoContent(
        placementData.onLoadBeacon,
        placementData.onViewBeacon,
        placementData.onClickBeacon,
        contentList
    )
}

/*
 * Room result row that pairs an embedded view with the ProductSummary whose pId matches its
 * productId.
 */
package com.melrevia.recentlyviewed.model

import androidx.room.Embedded
import androidx.room.Relation
import com.melrevia.homescreen.model.products.ProductSummary

class RecentlyViewedWithProductSummary {

    @Embedded lateinit var recentlyViewed: RecentlyViewed

    @Relation(parentColumn = "productId", entityColumn = "pId") lateinit var product: ProductSummary
}

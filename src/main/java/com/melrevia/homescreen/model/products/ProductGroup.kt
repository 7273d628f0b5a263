/*
 * Room row for a named group keyed by gId; products is not stored and starts empty.
 */
package com.melrevia.homescreen.model.products

import androidx.room.Entity
import androidx.room.Ignore

@Entity(primaryKeys = ["gId"])
data class ProductGroup(var gId: String, var name: String) {
    @Ignore
    var products: List<ProductSummary> = emptyList()
}

/*
 * Room row for one product keyed by pId; every field has a default, and the Price field needs a
 * converter such as ProductDaoConverters to be stored.
 */
package com.melrevia.homescreen.model.products

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ProductSummary(@PrimaryKey
                          var pId: String = "",
                          var clickUrl: String = "",
                          var brand: String = "",
                          var description: String = "",
                          var price: Price? = Price(),
                          var imageUrl: String = "",
                          var linkUrl: String = "") {
}

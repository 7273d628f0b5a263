/*
 * Holds the offers list title, carried inside OffersContent.
 */
package com.garbelio.domain.model.offers

data class Configuration(val listTitle: String)

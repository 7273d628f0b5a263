/*
 * Carries one optional list title, which defaults to null when not supplied.
 */
package com.garbelio.services.offers.model

data class ConfigurationDTO(val listTitle: String? = null)

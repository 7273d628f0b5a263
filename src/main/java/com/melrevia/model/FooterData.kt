/*
 * A label and URL pair, Serializable so Java object streams can store it.
 */
package com.melrevia.model

import java.io.Serializable

data class FooterData(val label: String, val url: String) : Serializable

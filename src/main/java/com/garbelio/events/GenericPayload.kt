/*
 * Plain payload made of category, action and label strings.
 */
package com.garbelio.events

class GenericPayload(val category: String, val action: String, val label: String)

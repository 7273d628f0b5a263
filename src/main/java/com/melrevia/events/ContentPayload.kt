/*
 * Wraps a ContentEventType so content events travel as one payload class.
 */
package com.melrevia.events

class ContentPayload(val type: ContentEventType)

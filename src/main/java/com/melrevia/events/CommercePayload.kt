/*
 * Carries one commerce event kind as the payload sent on the stream.
 */
package com.melrevia.events

class CommercePayload(val type: CommerceEventType)

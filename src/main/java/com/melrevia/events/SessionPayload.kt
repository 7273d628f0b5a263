/*
 * Wraps a SessionEventType. As a plain class, it compares by reference.
 */
package com.melrevia.events

class SessionPayload(val type: SessionEventType)

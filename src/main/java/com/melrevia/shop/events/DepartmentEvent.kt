/*
 * Defines one event name for department activity and builds its GenericPayload values from a
 * shared category and action constant plus a varying last value. The extension functions send on,
 * and observe, only that event name.
 */
package com.melrevia.shop.events

import com.garbelio.events.Event
import com.garbelio.events.EventStream
import com.garbelio.events.GenericPayload
import com.garbelio.events.IEventSender
import com.garbelio.events.IEventStreamConnection

// Please use sendDepartmentEvent / observeDepartmentEvent to consume
class DepartmentEvent {

    companion object {
        val DEPARTMENT_EVENT = Event.Name("DepartmentEvent")
        /**
         * CATEGORY and ACTION are const and inlined, so this value gets them even though they are
         * declared below it.
         */
        val SWIPE_ACTION = GenericPayload(CATEGORY, ACTION, "Swipe")

        fun selectDepartment(departmentName: String) = GenericPayload(CATEGORY, ACTION, departmentName)

        /**
         * The department moves into the action, so selectCategory("Home", "Sofas") gives action
         * "Shop - Home" and last value "Sofas".
         */
        fun selectCategory(departmentName: String, categoryName: String) = GenericPayload(CATEGORY, "$ACTION - $departmentName", categoryName)

        private const val CATEGORY = "Real Estate"
        private const val ACTION = "Shop"
    }
}


fun IEventSender.sendDepartmentEvent(event: GenericPayload) {
    this.send(DepartmentEvent.DEPARTMENT_EVENT, event)
}

/**
 * The handler receives only payloads sent under DEPARTMENT_EVENT and read as GenericPayload.
 */
fun IEventStreamConnection.observeDepartmentEvent(handler: (payload: Event.Payload<GenericPayload>) -> Unit): EventStream<GenericPayload> {
    return this.connect(DepartmentEvent.DEPARTMENT_EVENT, GenericPayload::class, handler)
}

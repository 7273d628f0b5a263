/*
 * Wraps a custom error event as a timed item and builds from it a protobuf message that nests the
 * error's attributes.
 */
package com.solraren.android.sdk

internal data class CustomErrorSrEvent(private val event: CustomErrorEvent) : TimedItem() {
    init {
        timestamp = event.timestamp
    }

    override fun buildMessage(): CustomErrorSrProto {
        val errorMessageBuilder = CustomErrorSrProto.newBuilder()
        val customErrorAttributesProtoBuilder = CustomAttributesProto.newBuilder()
        // Protobuf setters reject null, so a missing message or type becomes an empty string and a
        // missing code becomes 0.
        customErrorAttributesProtoBuilder.setMessage(event.message ?: "")
        customErrorAttributesProtoBuilder.setErrorType(event.errorType ?: "")
        customErrorAttributesProtoBuilder.setErrorCode(event.errorCode ?: 0L)
        customErrorAttributesProtoBuilder.putAllCustomAttributes(event.customAttributes)
        // Places the finished attributes message inside the outer message.
        errorMessageBuilder.setCustomError((customErrorAttributesProtoBuilder.build() as CustomAttributesProto))
        return errorMessageBuilder.build() as CustomErrorSrProto
    }
}

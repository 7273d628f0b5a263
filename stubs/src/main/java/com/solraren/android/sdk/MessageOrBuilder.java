// Stand-in for the message interface of the SDK's shaded protobuf runtime (missing): the real
// protobuf-lite message-or-builder interface under the name the generated messages use.
package com.solraren.android.sdk;

public interface MessageOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}

// Stand-in for the message-info interface of the SDK's shaded protobuf runtime (missing), as the
// vendored runtime fragments MessageInfo and NullInfo implement it.
package com.solraren.android.sdk;

import com.google.protobuf.MessageLite;

public interface MessageInfoProvider {
    default int getSyntax() { return 2; }

    default boolean isMessageSetWireFormat() { return false; }

    default MessageLite getDefaultInstance() { return null; }

    default int getSize() { return 0; }

    default MessageLite getHeader() { return null; }

    default boolean isEmpty() { return true; }
}

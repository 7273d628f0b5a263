// Stand-in for the lite schema of the SDK's shaded protobuf runtime (missing): a new, empty message
// of the default instance's type, through the real protobuf-lite builder.
package com.solraren.android.sdk;

import com.google.protobuf.MessageLite;

public final class NewInstanceSchemaLite implements NewInstanceSchema {
    @Override
    public Object newInstance(Object defaultInstance) {
        return ((MessageLite) defaultInstance).newBuilderForType().buildPartial();
    }
}

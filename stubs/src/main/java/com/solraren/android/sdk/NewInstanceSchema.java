// Stand-in for the schema interface of the SDK's shaded protobuf runtime (missing) that the vendored
// ProtoSchemas loads: it makes a new instance of a message from its default instance.
package com.solraren.android.sdk;

import com.google.protobuf.MessageLite;

public interface NewInstanceSchema {
    Object newInstance(Object defaultInstance);
}

// Stand-in for the SDK's missing generated replay wrapper message (see ProtoMessage): one replay
// item, holding whichever member message its builder was given.
package com.solraren.android.sdk;

import org.json.JSONObject;

public final class CustomErrorSrProto extends ProtoMessage {
    private CustomErrorSrProto(JSONObject fields) {
        super(fields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends ProtoMessage.Builder<Builder> {
        public Builder setCustomError(CustomAttributesProto value) {
            return set("customError", value);
        }

        public CustomErrorSrProto build() {
            return new CustomErrorSrProto(fields);
        }
    }
}

// Stand-in for the SDK's missing generated custom-error message (see ProtoMessage).
package com.solraren.android.sdk;

import java.util.Map;

import org.json.JSONObject;

public final class CustomAttributesProto extends ProtoMessage {
    private CustomAttributesProto(JSONObject fields) {
        super(fields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends ProtoMessage.Builder<Builder> {
        public Builder setMessage(String value) {
            return set("message", value);
        }

        public Builder setErrorType(String value) {
            return set("errorType", value);
        }

        public Builder setErrorCode(long value) {
            return set("errorCode", value);
        }

        public Builder putAllCustomAttributes(Map<String, String> values) {
            return set("customAttributes", new JSONObject(values));
        }

        public CustomAttributesProto build() {
            return new CustomAttributesProto(fields);
        }
    }
}

// Stand-in for the base of the SDK's missing generated replay messages (its protobuf schema is
// not available): a message keeps the fields its builder set and writes them as JSON.
package com.solraren.android.sdk;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ProtoMessage {
    public final JSONObject fields;

    protected ProtoMessage(JSONObject fields) {
        this.fields = fields;
    }

    public final byte[] toByteArray() {
        return fields.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return fields.toString();
    }

    /** Base of the message builders: each setter stores one field. */
    public abstract static class Builder<B extends Builder<B>> {
        protected final JSONObject fields = new JSONObject();

        @SuppressWarnings("unchecked")
        protected final B set(String name, Object value) {
            try {
                fields.put(name, value instanceof ProtoMessage ? ((ProtoMessage) value).fields : value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(name, e);
            }
            return (B) this;
        }
    }
}

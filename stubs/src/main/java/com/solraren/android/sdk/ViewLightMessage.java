// Stand-in for the SDK's missing generated message of one captured view (see ProtoMessage).
package com.solraren.android.sdk;

import android.util.Base64;

import org.json.JSONObject;

public final class ViewLightMessage extends ProtoMessage {
    private ViewLightMessage(JSONObject fields) {
        super(fields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends ProtoMessage.Builder<Builder> {
        public Builder setX(int value) { return set("x", value); }
        public Builder setY(int value) { return set("y", value); }
        public Builder setWidth(int value) { return set("width", value); }
        public Builder setHeight(int value) { return set("height", value); }
        public Builder setText(String value) { return set("text", value); }
        public Builder setIcon(byte[] value) { return set("icon", Base64.encodeToString(value, Base64.NO_WRAP)); }
        public Builder setBackgroundColor(String value) { return set("backgroundColor", value); }
        public Builder setAlpha(float value) { return set("alpha", (double) value); }
        public Builder setIsReplaceByMaskView(boolean value) { return set("isReplaceByMaskView", value); }
        public Builder setIsImplementedByTextView(boolean value) { return set("isImplementedByTextView", value); }

        public ViewLightMessage build() {
            return new ViewLightMessage(fields);
        }
    }
}

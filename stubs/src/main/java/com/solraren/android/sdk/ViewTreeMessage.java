// Stand-in for the SDK's missing generated message of a captured view tree (see ProtoMessage).
package com.solraren.android.sdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ViewTreeMessage extends ProtoMessage {
    public enum Format { FORMAT_NATIVE_VIEW }

    private ViewTreeMessage(JSONObject fields) {
        super(fields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends ProtoMessage.Builder<Builder> {
        private final List<ViewTreeMessage> children = new ArrayList<>();

        public Builder setRootViewId(long value) { return set("rootViewId", value); }
        public Builder setView(ViewLightMessage value) { return set("view", value); }
        public Builder setFormat(Format value) { return set("format", value.name()); }

        public List<ViewTreeMessage> getChildrenList() {
            return children;
        }

        public Builder addChildren(ViewTreeMessage child) {
            children.add(child);
            JSONArray array = new JSONArray();
            for (ViewTreeMessage message : children) array.put(message.fields);
            return set("children", array);
        }

        public ViewTreeMessage build() {
            return new ViewTreeMessage(fields);
        }
    }
}

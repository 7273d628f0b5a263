// Stand-in: the user-research SDK's session (outside code, not served): the study taking place, if
// any, and the recording state.
package com.zalviria.sdk;

import org.json.JSONObject;

public class Session {
    private final SessionState state;
    private Study study;

    public Session(SessionState state) {
        this.state = state;
    }

    public Study getStudy() {
        return study;
    }

    public void setStudy(Study study) {
        this.study = study;
    }

    public SessionState getState() {
        return state;
    }

    /** A study: the tag it was offered under, its web address, if any, and its variables. */
    public static class Study {
        public final String tag;
        public final String url;
        public final JSONObject vars;

        public Study(String tag, String url, JSONObject vars) {
            this.tag = tag;
            this.url = url;
            this.vars = vars == null ? new JSONObject() : vars;
        }
    }
}

package com.solraren.android.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class TitleEvent extends GeneratedMessageLite <TitleEvent, TitleEvent.Builder> implements MessageOrBuilder {
    private static final TitleEvent DEFAULT_INSTANCE;
    public static final int TITLE_FIELD_NUMBER = 2;
    public static final int UNIX_TIMESTAMP_MS_FIELD_NUMBER = 1;
    private static volatile Parser<TitleEvent> PARSER;
    private long unixTimestampMs_;
    private String title_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<TitleEvent, Builder> implements MessageOrBuilder {
        public Builder() {
            super(TitleEvent.defaultInstance());
        }
    }

    static {
        TitleEvent titleEvent = new TitleEvent();
        DEFAULT_INSTANCE = titleEvent;
        GeneratedMessageLite.registerDefaultInstance(TitleEvent.class, titleEvent);
    }

    static TitleEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.solraren.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0003\u0002\u0208", new Object[]{"unixTimestampMs_", "title_"});
            case 3:
                return new TitleEvent();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<TitleEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (TitleEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}

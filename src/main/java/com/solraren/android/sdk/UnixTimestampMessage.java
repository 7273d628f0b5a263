package com.solraren.android.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * UnixTimestampMessage proto wrapper.
 */
public final class UnixTimestampMessage extends GeneratedMessageLite<UnixTimestampMessage, UnixTimestampMessage.Builder> implements MessageOrBuilder {
    private static final UnixTimestampMessage DEFAULT_INSTANCE;
    public static final int UNIX_TIMESTAMP_MS_FIELD_NUMBER = 1;
    private long unixTimestampMs_;

    static {
        UnixTimestampMessage defaultInstance = new UnixTimestampMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(UnixTimestampMessage.class, defaultInstance);
    }

    static UnixTimestampMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.solraren.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"unixTimestampMs_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0003", objects);
            case 3:
                return new UnixTimestampMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<UnixTimestampMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (UnixTimestampMessage.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<UnixTimestampMessage, Builder> implements MessageOrBuilder {
        public Builder() {
            super(UnixTimestampMessage.getDefaultInstance());
        }
    }

    private static volatile Parser<UnixTimestampMessage> PARSER;
}

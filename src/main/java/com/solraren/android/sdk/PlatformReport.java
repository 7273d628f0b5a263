package com.solraren.android.sdk;

import com.solraren.protobuf.GeneratedMessageLite;

public final class PlatformReport extends GeneratedMessageLite<PlatformReport, PlatformReport.PlatformReportBuilder> implements MessageOrBuilder {
    public static final int ANDROID_FIELD_NUMBER = 2;
    public static final int EMPTY_REPORT_FIELD_NUMBER = 3;
    private static final PlatformReport DEFAULT_INSTANCE = new PlatformReport();
    public static final int IOS_FIELD_NUMBER = 1;
    private static volatile MessageParser<PlatformReport> PARSER = null;
    private int reportCase_ = 0;
    private Object report_;

    static {
        GeneratedMessageLite.registerDefaultInstance(PlatformReport.class, DEFAULT_INSTANCE);
    }

    static PlatformReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3:
                return new PlatformReport();
            case 4:
                return new PlatformReportBuilder();
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000", new Object[]{"report_", "reportCase_", p6.class, l6.class, o6.class});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser<PlatformReport> parser = PARSER;
                if (parser == null) {
                    synchronized (PlatformReport.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                return (byte) 1;
            case 1:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class PlatformReportBuilder extends GeneratedMessageLite.Builder<PlatformReport, PlatformReportBuilder> implements MessageOrBuilder {
        public PlatformReportBuilder() {
            super(PlatformReport.getDefaultInstance());
        }
    }
}

package com.solraren.android.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ErrorReport extends GeneratedMessageLite<ErrorReport, ErrorReport.ErrorReportBuilder> implements MessageOrBuilder {
    public static final int COL_NUMBER_FIELD_NUMBER = 6;
    private static final ErrorReport DEFAULT_INSTANCE = new ErrorReport();
    public static final int ERROR_SOURCE_FIELD_NUMBER = 8;
    public static final int ERROR_TYPE_FIELD_NUMBER = 1;
    public static final int FILENAME_FIELD_NUMBER = 4;
    public static final int LINE_NUMBER_FIELD_NUMBER = 5;
    public static final int MESSAGE_FIELD_NUMBER = 3;
    public static final int PAGE_URL_FIELD_NUMBER = 7;
    private static volatile Parser<ErrorReport> PARSER = null;
    public static final int RELATIVE_TIME_FIELD_NUMBER = 2;
    private int bitField0_;
    private int colNumber_;
    private String errorSource_ = "";
    private String errorType_ = "";
    private String filename_ = "";
    private int lineNumber_;
    private String message_ = "";
    private String pageUrl_ = "";
    private long relativeTime_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ErrorReport.class, DEFAULT_INSTANCE);
    }

    static int getBitField0(ErrorReport errorReport) {
        return errorReport.bitField0_;
    }

    static void setBitField0(ErrorReport errorReport, int bitField0) {
        errorReport.bitField0_ = bitField0;
    }

    static void setColNumber(ErrorReport errorReport, int colNumber) {
        errorReport.colNumber_ = colNumber;
    }

    static void setErrorSource(ErrorReport errorReport, String errorSource) {
        errorReport.errorSource_ = errorSource;
    }

    static void setFilename(ErrorReport errorReport, String filename) {
        errorReport.filename_ = filename;
    }

    static void setLineNumber(ErrorReport errorReport, int lineNumber) {
        errorReport.lineNumber_ = lineNumber;
    }

    static void setMessage(ErrorReport errorReport, String message) {
        errorReport.message_ = message;
    }

    static void setRelativeTime(ErrorReport errorReport, long relativeTime) {
        errorReport.relativeTime_ = relativeTime;
    }

    static ErrorReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ErrorReportBuilder newBuilder() {
        return (ErrorReportBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3:
                return new ErrorReport();
            case 4:
                return new ErrorReportBuilder();
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0001\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0003\u0003\u0208\u0004\u1208\u0000\u0005\u100b\u0001\u0006\u100b\u0002\u0007\u0208\b\u1208\u0003", new Object[]{"bitField0_", "errorType_", "relativeTime_", "message_", "filename_", "lineNumber_", "colNumber_", "pageUrl_", "errorSource_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ErrorReport> parser = PARSER;
                if (parser == null) {
                    synchronized (ErrorReport.class) {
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

    public static final class ErrorReportBuilder extends GeneratedMessageLite.Builder<ErrorReport, ErrorReportBuilder> implements MessageOrBuilder {
        public ErrorReportBuilder() {
            super(ErrorReport.getDefaultInstance());
        }

        public final void setColNumber(int value) {
            copyOnWrite();
            ErrorReport report = (ErrorReport) this.instance;
            ErrorReport.setBitField0(report, ErrorReport.getBitField0(report) | 4);
            ErrorReport.setColNumber(report, value);
        }

        public final void setRelativeTime(long value) {
            copyOnWrite();
            ErrorReport.setRelativeTime((ErrorReport) this.instance, value);
        }

        public final void setErrorSource(String value) {
            copyOnWrite();
            ErrorReport report = (ErrorReport) this.instance;
            ErrorReport.setBitField0(report, ErrorReport.getBitField0(report) | 8);
            ErrorReport.setErrorSource(report, value);
        }

        public final void setLineNumber(int value) {
            copyOnWrite();
            ErrorReport report = (ErrorReport) this.instance;
            ErrorReport.setBitField0(report, ErrorReport.getBitField0(report) | 2);
            ErrorReport.setLineNumber(report, value);
        }

        public final void setFilename(String value) {
            copyOnWrite();
            ErrorReport report = (ErrorReport) this.instance;
            ErrorReport.setBitField0(report, ErrorReport.getBitField0(report) | 1);
            ErrorReport.setFilename(report, value);
        }

        public final void setMessage(String value) {
            copyOnWrite();
            ErrorReport.setMessage((ErrorReport) this.instance, value);
        }
    }
}

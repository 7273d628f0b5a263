package com.solraren.android.sdk;

/**
 * MessageInfoProvider that reports size 0 and a null header, yet returns false from isEmpty.
 */
public final class NullInfo implements MessageInfoProvider {
    @Override
    public final int getSize() {
        return 0;
    }

    @Override
    public final com.google.protobuf.MessageLite getHeader() {
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}

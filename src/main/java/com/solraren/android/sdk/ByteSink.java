/*
 * Abstract sink for a slice of a byte array, where a write may fail with a parse exception.
 */
package com.solraren.android.sdk;

public abstract class ByteSink {

    public abstract void write(byte[] bytes, int offset, int length) throws Parser.ParseException2;
}

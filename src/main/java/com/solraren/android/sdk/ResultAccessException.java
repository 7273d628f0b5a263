/*
 * IllegalStateException with a fixed message that keeps the failure as its cause.
 */
package com.solraren.android.sdk;

public final class ResultAccessException extends IllegalStateException {
    public ResultAccessException(Throwable failure) {
        super("Cannot get() from a failed result", failure);
    }
}

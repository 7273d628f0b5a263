/*
 * AbstractBase subclass that passes null to the superclass constructor and adds nothing else.
 */
package com.solraren.android.sdk;

public final class DefaultBase extends AbstractBase {
    protected DefaultBase() {
        super(null);
    }
}

/*
 * Groups two empty array lists and an insertion-ordered map as public final fields, which callers
 * fill and share directly.
 */
package com.solraren.android.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class Buffers {
    public final ArrayList queue;
    public final LinkedHashMap map;
    public final ArrayList order;

    public Buffers() {
        this.queue = new ArrayList();
        this.map = new LinkedHashMap();
        this.order = new ArrayList();
    }
}

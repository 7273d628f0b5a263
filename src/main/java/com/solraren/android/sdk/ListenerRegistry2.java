/*
 * Keeps change listeners through weak references, so registering one does not keep it alive.
 */
package com.solraren.android.sdk;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ListenerRegistry2 {

    public final ArrayList<WeakReference<ChangeListener>> listeners = new ArrayList<>();
    public final ListenerUtils.Strategy helper = new ListenerUtils.Strategy();

    /**
     * Fields initialize in textual order, so helper is already set when the dispatcher is built
     * here.
     */
    public final Dispatcher dispatcher =
            new Dispatcher(helper);

    public final void addListener(final ChangeListener listener) {
        listeners.add(new WeakReference<>(listener));
    }

}

/*
 * Resolves a label for a ViewGroup by calling the supplied provider and then applying an override
 * rule.
 */
package com.solraren.android.sdk;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class ViewTextResolver implements Function1<ViewGroup, String> {

    public final boolean useOverride;
    public final String overrideText;
    public final Function1<ViewGroup, String> labelProvider;

    public ViewTextResolver(boolean useOverride, String overrideText, Function1<ViewGroup, String> labelProvider) {
        this.useOverride = useOverride;
        this.overrideText = overrideText;
        this.labelProvider = labelProvider;
    }

    @Override
    public String invoke(ViewGroup viewGroup) {
        // The provider is called every time, even when the override will replace its result.
        String text = labelProvider.invoke(viewGroup);
        if (useOverride && overrideText != null) {
            text = overrideText;
        } else if (!useOverride && text.equals(overrideText)) {
            text = null;
        }
        return text;
    }
}

/*
 * Recolors the title of a standard Preference row from the preference_title_text color resource
 * each time the row is bound, so recycled row views get the color again on every bind.
 */
package com.solraren.android.internal.features.clientmode.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.solraren.android.R;

public class CustomPreference extends Preference {
    public CustomPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        // The superclass binds first, so the color is applied after the title is filled in; a
        // layout with no android.R.id.title view makes the cast line throw a NullPointerException.
        super.onBindViewHolder(holder);
        //noinspection ConstantConditions
        ((TextView) holder.findViewById(android.R.id.title)).setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.preference_title_text, null));
    }
}

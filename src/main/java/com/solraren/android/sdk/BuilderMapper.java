/*
 * Stamps an event builder with the tracker's current session and visit numbers, then builds the
 * event and wraps it in an Optional.
 */
package com.solraren.android.sdk;

import java.util.Objects;

public final class BuilderMapper implements Function5<Event.Builder, Optional<Event>> {

    public final SessionTracker state;

    public BuilderMapper(SessionTracker state) {
        this.state = state;
    }

    @Override
    public Optional<Event> apply(Event.Builder builder) {
        builder.sessionNumber = state.sessionNumber;
        builder.screenNumber = state.visitCount;
        Event event = builder.build();
        // If build returns null, requireNonNull throws instead of producing an empty Optional.
        return new Optional<>(Objects.requireNonNull(event), null);
    }
}

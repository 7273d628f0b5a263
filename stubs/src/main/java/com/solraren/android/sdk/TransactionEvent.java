// Stand-in for the SDK's missing transaction event: carries the transaction JSON the app reported.
package com.solraren.android.sdk;

import org.json.JSONObject;

public final class TransactionEvent extends Event {
    public final JSONObject transaction;

    public TransactionEvent(Builder builder) {
        super(builder);
        transaction = builder.transaction;
    }

    @Override
    public final void handle() {
        logger.logFormatted("Transaction - %s", transaction);
    }

    public static final class Builder extends Event.Builder<TransactionEvent> {
        public final JSONObject transaction;

        public Builder(JSONObject transaction) {
            this.transaction = transaction;
        }

        @Override
        public final Event build() {
            return new TransactionEvent(this);
        }
    }
}

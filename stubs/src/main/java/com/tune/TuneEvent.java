// Stand-in for the attribution SDK's event (not served by any registry); see Tune.
package com.tune;

import java.util.ArrayList;
import java.util.List;

public class TuneEvent {
    private final String name;
    private final List<TuneEventItem> items = new ArrayList<>();
    private final String[] attributes = new String[3];
    private String advertiserRefId;
    private String currencyCode;
    private Number revenue;

    public TuneEvent(String name) {
        this.name = name;
    }

    public TuneEvent withEventItems(List<TuneEventItem> items) {
        this.items.clear();
        this.items.addAll(items);
        return this;
    }

    public TuneEvent withAdvertiserRefId(String advertiserRefId) {
        this.advertiserRefId = advertiserRefId;
        return this;
    }

    public TuneEvent withCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        return this;
    }

    public TuneEvent withRevenue(Number revenue) {
        this.revenue = revenue;
        return this;
    }

    public TuneEvent withAttribute1(String value) {
        attributes[0] = value;
        return this;
    }

    public TuneEvent withAttribute2(String value) {
        attributes[1] = value;
        return this;
    }

    public TuneEvent withAttribute3(String value) {
        attributes[2] = value;
        return this;
    }

    @Override
    public String toString() {
        return "event=" + name + " ref=" + advertiserRefId + " revenue=" + revenue + " " + currencyCode
                + " attributes=" + java.util.Arrays.toString(attributes) + " items=" + items;
    }
}

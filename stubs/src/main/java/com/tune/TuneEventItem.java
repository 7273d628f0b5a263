// Stand-in for the attribution SDK's event item (not served by any registry); see Tune.
package com.tune;

public class TuneEventItem {
    private final String name;
    private String attribute1;
    private String attribute2;
    private Number unitPrice;
    private int quantity;

    public TuneEventItem(String name) {
        this.name = name;
    }

    public TuneEventItem withAttribute1(String value) {
        attribute1 = value;
        return this;
    }

    public TuneEventItem withAttribute2(String value) {
        attribute2 = value;
        return this;
    }

    public TuneEventItem withUnitPrice(Number unitPrice) {
        this.unitPrice = unitPrice;
        return this;
    }

    public TuneEventItem withQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    @Override
    public String toString() {
        return name + "(" + attribute1 + ", " + attribute2 + ") " + quantity + " x " + unitPrice;
    }
}

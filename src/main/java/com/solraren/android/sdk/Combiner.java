package com.solraren.android.sdk;

/**
 * A combiner combines two different parts into one to form a whole.
 */
public interface Combiner<TFirst, TSecond, TTo> {

    /**
     * left is always the first part and right the second, so order matters.
     */
    TTo combine(TFirst left, TSecond right);
}

/*
 * Exposes one statically created java.util.Random instance for shared use.
 */
package com.solraren.android.sdk;

import java.util.Random;

public final class RandomUtils {

    public static final Random random = new Random();
}

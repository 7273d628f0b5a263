package com.garbelio.data.externalconfig

import kotlin.math.max
import kotlin.math.min

class VersionNumber(vararg args: Int):Comparable<VersionNumber> {
    /**
     * We establish three fixed integers representing the major, minor and patch segments of a conventional version number.
     * These are down-converted as integers - any non-numeric data in these segments is treated as 0
     */
    private val parts = intArrayOf(0, 0, 0)

    /**
     * The meat of this procedure, we do a comparison of both version strings and establish their order. For our purposes we consider
     * a set of equal digits to be before a set which contains a single additional one. This is a procedure for deciding
     * which of 2 values is larger and which is smaller.
     *
     * @param other The version we're comparing
     * @return The result of the comparison - either EQUAL, AFTER, or BEFORE (public constants)
     */
    override fun compareTo(other: VersionNumber): Int {
        // Both sides always have three parts, so this compares all three; the longer-length
        // branches below never trigger here.
        return compareTo(other, max(parts.size, other!!.parts!!.size))
    }

    /**
     * Compares the first [partsToCompare] parts of both versions
     * @param another The version we're comparing
     * @param partsToCompare The number of leading parts to compare
     */
    fun compareTo(another: VersionNumber, partsToCompare: Int): Int {
        for (i in 0 until partsToCompare) {
            // A missing part counts as 0, so only a non-zero extra part on the other side decides
            // the order.
            if (i > parts.size - 1) {
                if (another.parts[i] != 0) return  BEFORE
            } else if (i > another!!.parts!!.size - 1) {
                if (parts[i] != 0) return AFTER
            } else if (parts[i] > another.parts[i]) {
                return AFTER
            } else if (parts[i] < another.parts[i]) {
                return BEFORE
            }
        }
        return EQUAL
    }

    /**
     * Overrides the equality operator
     */
    override fun equals(obj: Any?): Boolean {
        // Equality goes through compareTo rather than the raw array, matching the ordering used
        // for sorting.
        return obj is VersionNumber && this.compareTo(obj) == 0
    }

    /**
     * Override the hashcode method to work cleanly with the equality operator
     */
    override fun hashCode(): Int {
        return parts.contentHashCode()
    }

    /**
     * Create a nice String output here, just the numbers separated with dots
     */
    override fun toString(): String {
        return   parts.joinToString(separator = ".") { it.toString() }
    }

    companion object {
        // Helpful constants here
        const val BEFORE = -1
        const val EQUAL = 0
        const val AFTER = 1
        /**
         * This helper method accepts a version number as a string, manipulates it to a set of integers, in order to create a VersionNumber object
         */
        @JvmStatic
        fun fromString(versionNumberString: String?): VersionNumber {
            if (versionNumberString != null && versionNumberString.length > 0) {
                // Trailing empty segments are removed, so "2.1." parses like "2.1"; an empty
                // middle segment such as "2..1" becomes 0.
                val versionStringArray = versionNumberString.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Non-numeric or overflowing segments become 0, e.g. "3.beta.7" gives 3.0.7.
                val versionNumberParts = versionStringArray.map { if (it.toIntOrNull() == null) 0 else it.toInt()}
                return VersionNumber(*versionNumberParts.toIntArray())
            }
            // Null or empty input yields 0.0.0, which sorts before any version with a positive
            // part.
            return VersionNumber(0, 0, 0)
        }
    }

    /**
     * The default constructor accepts the major, minor and patch segments of the version number in order.
     *
     * @param args Values which correspond to major, minor and patch segments. Any undefined higher order segments are set as 0
     */
    init {
        for (i in 0..2) {
            parts[i] = 0
        }
        // With no arguments the range is empty and all parts stay 0; with one argument only the
        // major part is set.
        for (i in 0..min(args.size - 1, 2)) {
            parts[i] = args[i]
        }
    }
}

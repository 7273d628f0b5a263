/*
 * Holds a three-part version number, parses it from dotted text, prints it and orders it part by
 * part. Missing or unparsable parts become zero, so every instance has exactly three parts.
 */
package com.melrevia.utils

class VersionNumber : Comparable<VersionNumber> {

    private val parts = IntArray(3, { 0 })

    constructor(vararg args: Int) {
        val argumentsCount = args.size

        // Copies at most the first three arguments and leaves the rest at zero. No arguments give
        // 0.0.0, and 1, 2, 3, 4 gives 1.2.3.
        for (i in 0..minOf(argumentsCount - 1, 2)) {
            parts[i] = args[i]
        }
    }

    override fun toString(): String {
        // Always prints three parts, so VersionNumber(1, 2) prints 1.2.0.
        val sb = StringBuilder()
        for (part in parts) {
            if (sb.isNotEmpty()) {
                sb.append(".")
            }

            sb.append(part.toString())
        }

        return sb.toString()
    }

    operator override fun compareTo(other: VersionNumber): Int {
        return compareTo(other, maxOf(this.parts.size, other.parts.size) )
    }

    /**
     * Compares from the most significant part and returns at the first difference. With
     * partsToCompare 2, 1.2.9 and 1.2.0 are EQUAL, while 1.3.0 is AFTER 1.2.9.
     */
    fun compareTo(another: VersionNumber, partsToCompare: Int): Int {
        val partCount = 0 until partsToCompare

        for (i in partCount) {
            when {
                i > parts.size - 1 -> {
                    return when (another.parts[i]) {
                        0 -> continue
                        else -> BEFORE
                    }
                }
                i > another.parts.size - 1 -> {
                    return when (parts[i]) {
                        0 -> continue
                        else -> AFTER
                    }
                }
                else -> {
                    val thisPart: Int = parts[i]
                    val anotherPart: Int = another.parts[i]
                    when {
                        thisPart > anotherPart -> return AFTER
                        thisPart < anotherPart -> return BEFORE
                    }
                }
            }
        }

        return EQUAL
    }

    companion object {
        @JvmField val EQUAL = 0
        @JvmField val AFTER = 1
        @JvmField val BEFORE = -1

        @JvmStatic fun fromString(versionString: String?) : VersionNumber {
            return when {
                versionString.isNullOrEmpty() -> VersionNumber(0, 0, 0)

                else -> {
                    val parts = versionString ?.split("\\.".toRegex())?.dropLastWhile {it.isEmpty()}

                    VersionNumber(*(parts?.fold(mutableListOf<Int>(), { intParts: MutableList<Int>, part: String
                        ->
                        val intValue = part.toIntOrNull() ?: 0
                        intParts.add(intValue)
                        intParts
                    }
                    )
                            ?.toIntArray()
                            ?: intArrayOf()) )
                }
            }
        }
    }
}

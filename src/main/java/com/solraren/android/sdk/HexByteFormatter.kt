package com.solraren.android.sdk

/**
 * Take a byte and return an hexadecimal string for this value.
 */
internal object HexByteFormatter : (Number) -> String {
    /**
     * toByte keeps the low 8 bits. A negative byte prints unsigned, so 255 gives "ff" and 10 gives
     * "0a".
     */
    override fun invoke(byte: Number): String = String.format("%02x", byte.toByte())
}

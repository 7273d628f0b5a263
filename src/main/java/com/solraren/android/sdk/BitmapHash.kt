/*
 * Summarizes a rendered view as a comparable fingerprint made of a perceptual hash, power-of-two
 * size buckets, visibility, a formatted view id and the view text. cacheKey folds these into a hex
 * string for exact lookups. isSimilarTo tolerates small drift in average color and in hash bits,
 * but it requires identical visibility, size buckets, text and id.
 */
package com.solraren.android.sdk

import com.solraren.android.common.sessionreplay.ViewLight

import kotlin.math.abs

class BitmapHash(val perceptualHash: PerceptualHash, viewLight: ViewLight, bitmapPixel: BitmapPixel) {
    /**
     * Width and height are bucketed, so heights of 300 and 500 pixels both become 256 and compare
     * equal.
     */
    private val quantizedHeight = quantize(bitmapPixel.height)
    private val quantizedWidth = quantize(bitmapPixel.width)
    private val visible = viewLight.isVisible
    private val viewId =
        ViewLightFormatHelper.formatForViewLight(viewLight)
    /**
     * A null text becomes an empty string, which cacheKey treats as no text, so it drops its third
     * segment.
     */
    private val text = viewLight.text?.toString() ?: ""

    /**
     * Combines the hash, size buckets and visibility with the usual 31 multiplier, and
     * Integer.hashCode of an Int returns the value itself. Overflow wraps silently, and
     * toHexString prints negative values as two's complement, so -1 gives ffffffff.
     */
    val cacheKey: String = run {
        val baseHashCode = Integer.hashCode(
            ((((perceptualHash.hashCode() * 31) + quantizedHeight) * 31 + quantizedWidth) * 31) + (if (visible) 1 else 0)
        )
        if (text.isEmpty()) {
            "${Integer.toHexString(baseHashCode)}.$viewId"
        } else {
            "${Integer.toHexString(baseHashCode)}.$viewId.${Integer.toHexString(text.hashCode())}"
        }
    }

    fun isSimilarTo(otherBitmapHash: BitmapHash): Boolean {
        var isSimilar = true
        isSimilar = isSimilar && visible == otherBitmapHash.visible
        isSimilar = isSimilar && quantizedHeight == otherBitmapHash.quantizedHeight
        isSimilar = isSimilar && quantizedWidth == otherBitmapHash.quantizedWidth

        // Each of the four 8-bit ARGB channels may differ by at most 8. For example, alpha 0xFF
        // against 0xF6 differs by 9 and fails.
        val averageColor = perceptualHash.averageColor
        val averageColor2 = otherBitmapHash.perceptualHash.averageColor
        // Color is in ARGB format.
        isSimilar = isSimilar && abs(
            ((averageColor shr 24) and 0xff) - ((averageColor2 shr 24) and 0xff)
        ) <= 8

        isSimilar = isSimilar && abs(
            ((averageColor shr 16) and 0xff) - ((averageColor2 shr 16) and 0xff)
        ) <= 8

        isSimilar = isSimilar && abs(
            ((averageColor shr 8) and 0xff) - ((averageColor2 shr 8) and 0xff)
        ) <= 8

        isSimilar = isSimilar && abs(
            (averageColor and 0xff) - (averageColor2 and 0xff)
        ) <= 8


        isSimilar = isSimilar && (text == otherBitmapHash.text) && (viewId == otherBitmapHash.viewId)

        // At most 16 differing bits are allowed in each hash
        isSimilar = isSimilar && hammingDistance(
            perceptualHash.alphaHash, otherBitmapHash.perceptualHash.alphaHash
        ) <= 16
        isSimilar = isSimilar && hammingDistance(
            perceptualHash.grayscaleHash, otherBitmapHash.perceptualHash.grayscaleHash
        ) <= 16
        return isSimilar
    }

    companion object {
        // Rounds down to a power of two; negative values and values from 4096 on map to 4096
        private fun quantize(value: Int): Int {
            val r: Int
            if (value in 0..0) {
                r = 0
            } else if (value in 1..1) {
                r = 1
            } else if (value in 2..3) {
                r = 2
            } else if (value in 4..7) {
                r = 4
            } else if (value in 8..15) {
                r = 8
            } else if (value in 16..31) {
                r = 16
            } else if (value in 32..63) {
                r = 32
            } else if (value in 64..127) {
                r = 64
            } else if (value in 128..255) {
                r = 128
            } else if (value in 256..511) {
                r = 256
            } else if (value in 512..1023) {
                r = 512
            } else if (value in 1024..2047) {
                r = 1024
            } else if (value in 2048..4095) {
                r = 2048
            } else {
                r = 4096
            }
            return r
        }

        /**
         * Counts differing bits through XOR. For example, 0b1010 against 0b0110 gives 0b1100, a
         * distance of 2.
         */
        private fun hammingDistance(p: Long, t: Long) = (p xor t).countOneBits()
    }
}

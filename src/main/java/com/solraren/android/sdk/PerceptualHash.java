/*
 * An immutable value holding two 64-bit hashes and an average colour. Equality and hashCode both
 * cover all three fields, so equal instances hash alike.
 */
package com.solraren.android.sdk;


public final class PerceptualHash {
    public final long alphaHash;
    public final long grayscaleHash;
    public final int averageColor;

    public PerceptualHash(long alphaHash, long grayscaleHash, int averageColor) {
        this.alphaHash = alphaHash;
        this.grayscaleHash = grayscaleHash;
        this.averageColor = averageColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PerceptualHash)) {
            return false;
        }
        PerceptualHash perceptualHash = (PerceptualHash) obj;
        // Both hashes and the colour must match; the alpha hash is checked first.
        if (alphaHash == perceptualHash.alphaHash) {
            return grayscaleHash == perceptualHash.grayscaleHash
                    && averageColor == perceptualHash.averageColor;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier combination, so alpha 1, grayscale 2 and colour 3 give (31 + 2) *
        // 31 + 3 = 1026.
        int i = Long.hashCode(alphaHash) * 31;
        return ((i + Long.hashCode(grayscaleHash)) * 31)
                + Integer.hashCode(averageColor);
    }

    @Override
    public final String toString() {
        // The hashes print unsigned, so a value of -1 appears as 18446744073709551615.
        return "PerceptualHash(alphaHash="
                + Long.toUnsignedString(alphaHash)
                + ", grayscaleHash="
                + Long.toUnsignedString(grayscaleHash)
                + ", averageColor="
                + averageColor
                + ")";
    }
}

// Stand-in for the obfuscated byte-string class of the SDK's shaded protobuf runtime (missing):
// m(bytes, offset, length) copies that range, as ViewLightProtoMapper hands an icon to its message.
package com.solraren.android.sdk;

import java.util.Arrays;

public final class b1 {
    private b1() {}

    public static byte[] m(byte[] bytes, int offset, int length) {
        return Arrays.copyOfRange(bytes, offset, offset + length);
    }
}

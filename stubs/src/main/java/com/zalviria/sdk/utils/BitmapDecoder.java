// Stand-in: the user-research SDK's image decoder (outside code, not served): reads an image given
// as a base64 data URI, or the fallback when it is missing or unreadable.
package com.zalviria.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class BitmapDecoder {
    public static Bitmap decode(String image, String fallback) {
        Bitmap bitmap = decode(image);
        return bitmap != null ? bitmap : decode(fallback);
    }

    private static Bitmap decode(String dataUri) {
        if (dataUri == null || dataUri.indexOf(',') < 0) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(dataUri.substring(dataUri.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

/*
 * Turns Base64 text into raw bytes using Android's DEFAULT flags; badly padded input throws
 * IllegalArgumentException.
 */
package unnamed;

import android.util.Base64;

// The server sends its data field Base64-encoded.
public class Base64Decoder {
    public byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}

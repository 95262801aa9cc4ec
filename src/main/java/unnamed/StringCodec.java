/*
 * Decodes a Base64 string with default flags and turns the bytes into a String using the platform
 * default charset.
 */
package unnamed;

import android.util.Base64;

public class StringCodec {

    public static int index = 0;
    public static String charset = "utf-8";
    public static int bufferSize = 128;

    public static String decodeBase64(String string) {
        return new String(Base64.decode(string, Base64.DEFAULT));
    }
}

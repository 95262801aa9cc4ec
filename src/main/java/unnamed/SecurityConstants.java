/*
 * Derives static key constants once, when the class loads: the decoded key's first 16 characters
 * become the IV, and the four aliases share that value.
 */
package unnamed;

public class SecurityConstants {

    public static final String aesKey = StringDecoder.decode("");
    public static final String aesIv = aesKey.substring(0,16);
    public static final String AES_IV = aesIv;
    public static final String AES_KEY = aesIv;
    public static final String KEY = aesIv;
    public static final String CONTENT_KEY = aesIv;

    public static final String timestamp = String.valueOf(System.currentTimeMillis());
}

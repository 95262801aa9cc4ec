package unnamed;

public class SecurityConstants {

    public static final String aesKey = StringDecoder.decode("");
    public static final String aesIv = aesKey.substring(0,16);

    public static final String timestamp = String.valueOf(System.currentTimeMillis());
}

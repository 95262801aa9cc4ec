package unnamed;

/**
 * Where the app decoded its hidden literals (SecurityConstants.aesKey). No decoder is rebuilt:
 * the text is handed back as it is given.
 */
public class StringDecoder {
    public static String decode(String s) {
        return s;
    }
}

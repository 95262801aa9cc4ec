/*
 * Turns strings into Base64 AES ciphertext and back. encryptAes encodes the text as UTF-8,
 * encrypts it in CBC mode with PKCS5 padding and Base64-encodes the bytes; decryptAes runs the
 * same steps in reverse with the same key handling, and decrypt simply forwards to it. Both
 * directions build the same IV from one fixed 16-character literal, so text encrypted here
 * decrypts here only when the same key string is given.
 */
package unnamed;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static boolean enabled;

    public AesCipher() {
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String encryptAes(String input, String key) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        byte[] inputByte = input.getBytes("UTF-8");
        // The key string is converted with the platform default charset, and AES accepts only 16,
        // 24 or 32 resulting bytes; any other length makes init throw InvalidKeyException.
        byte[] keyBytes = key.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        byte[] iv = "16-Bytes--String".getBytes();

        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        // PKCS5 padding rounds up to the next 16-byte block and always adds at least one byte: 5
        // input bytes give 16 bytes of ciphertext, and 16 input bytes give 32.
        byte[] result = cipher.doFinal(inputByte);
        // Flag 0 is Base64.DEFAULT, which wraps the output with newline characters; decryptAes
        // decodes with the same flag.
        return Base64.encodeToString(result, 0);
    }

    public static String decryptAes(String input, String key) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, UnsupportedEncodingException, IllegalBlockSizeException, BadPaddingException {
        byte[] inputByte = Base64.decode(input, 0);
        byte[] keyBytes = key.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        byte[] iv = "16-Bytes--String".getBytes();
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        // A wrong key or altered ciphertext normally fails the padding check here and throws
        // BadPaddingException rather than returning garbage.
        byte[] result = cipher.doFinal(inputByte);
        return new String(result, "UTF-8");
    }

    public static String decrypt(String input, String key) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, UnsupportedEncodingException, IllegalBlockSizeException, BadPaddingException {
        return decryptAes(input, key);
    }

}

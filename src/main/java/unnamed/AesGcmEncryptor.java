/*
 * Encrypts a string with AES in GCM mode and returns the ciphertext, including the GCM tag that
 * doFinal appends, as lowercase hex.
 */
package unnamed;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcmEncryptor {
    public static String encryptAesGcm(String secStr, String inpstr) throws Exception {
        // The same secStr is used twice: its raw platform-charset bytes become the IV, and its
        // Base64 decoding becomes the key, so it must decode to a 16-, 24- or 32-byte key.
        IvParameterSpec iv = new IvParameterSpec(secStr.getBytes());
        byte[] byteKey = Base64.decode(secStr, Base64.NO_WRAP);
        SecretKeySpec sks = new SecretKeySpec(byteKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, sks, iv);
        return toHex(cipher.doFinal(inpstr.getBytes()));
    }

    private static String toHex(byte[] bArr) {
        if (bArr != null && bArr.length != 0) {
            StringBuilder sb = new StringBuilder(bArr.length * 2);
            for (int i = 0; i < bArr.length; i++) {
                // Each byte yields two digits, high nibble first. Masking with 15 removes sign
                // extension, so byte -1 gives "ff".
                sb.append("0123456789abcdef".charAt((bArr[i] >> 4) & 15)).append("0123456789abcdef".charAt(bArr[i] & 15));
            }
            return sb.toString();
        }
        return "";
    }
}

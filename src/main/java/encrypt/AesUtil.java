package encrypt;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 对称加密
 */
public class AesUtil {

    /**
     * AES 加密
     *
     * @param key     密钥
     * @param content 待加密内容
     * @return String
     */
    public static String aesEncrypt(String key, String content) throws Exception {
        return aes(key, content, Cipher.ENCRYPT_MODE);
    }

    /**
     * AES 解密
     *
     * @param key     密钥
     * @param content 待解密内容
     * @return String
     */
    public static String aesDecrypt(String key, String content) throws Exception {
        return aes(key, content, Cipher.DECRYPT_MODE);
    }

    /**
     * AES 动态加密
     *
     * @param publicKey 公钥
     * @param salt      盐值
     * @param timeStamp 时间戳
     * @param content   待加密内容
     * @return String
     */
    public static String aesDynamicEncrypt(String publicKey, String salt, long timeStamp, String content)
            throws Exception {
        return AesUtil.aesEncrypt(getDynamicKey(publicKey, salt, timeStamp), content);
    }

    /**
     * AES 动态解密
     *
     * @param publicKey 公钥
     * @param salt      盐值
     * @param timeStamp 时间戳
     * @param content   待解密内容
     * @return String
     */
    public static String aesDynamicDecrypt(String publicKey, String salt, long timeStamp, String content)
            throws Exception {
        return AesUtil.aesDecrypt(getDynamicKey(publicKey, salt, timeStamp), content);
    }

    public static String getDynamicKey(String publicKey, String salt, long timeStamp) throws Exception {
        // Both sides must join the parts in this order (public key, timestamp, salt) and use the
        // same timestamp, or the derived keys differ.
        String md5 = MD5Util.md5(publicKey + timeStamp + salt);
        int AES_KEY_LENGTH = 16;
        char[] chars = new char[AES_KEY_LENGTH];
        // 根据时间戳奇偶取 MD5 的奇数位或偶数位字符作为密钥
        for (int i = 0; i < AES_KEY_LENGTH; i++) {
            // Even timestamps take digest characters 0, 2, …, 30 and odd ones take 1, 3, …, 31, so
            // the digest must be at least 32 characters long. A negative odd timestamp gives index
            // -1 and throws.
            chars[i] = md5.charAt((int) (i * 2 + timeStamp % 2));
        }
        return String.valueOf(chars);
    }

    public static String aes(String key, String content, int cipherAESMode) throws Exception {
        boolean encryptMode = cipherAESMode == Cipher.ENCRYPT_MODE;
        String cipherAES = "AES";
        byte[] bytesContent;
        if (encryptMode) {
            bytesContent = content.getBytes(StandardCharsets.UTF_8);
        } else {
            // Decryption expects the Base64 text that encryption returns. Any mode other than
            // ENCRYPT_MODE takes this branch and the plain-text return path.
            bytesContent = Base64.getDecoder().decode(content);
        }
        // The key's UTF-8 bytes must be 16, 24 or 32 long, or init rejects it.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), cipherAES);
        Cipher cipher = Cipher.getInstance(cipherAES);
        cipher.init(cipherAESMode, secretKeySpec);
        byte[] bytesEncrypt = cipher.doFinal(bytesContent);
        return encryptMode ? Base64.getEncoder().encodeToString(bytesEncrypt) : new String(bytesEncrypt, StandardCharsets.UTF_8);
    }

}

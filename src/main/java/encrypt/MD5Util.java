/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as lowercase hex.
 */
package encrypt;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 摘要
 */
public class MD5Util {

    /**
     * MD5 摘要
     *
     * @param content 待摘要内容
     * @return 32 位小写十六进制字符串
     */
    public static String md5(String content) throws Exception {
        byte[] bytesDigest = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
        // Signum 1 keeps the number positive; %032x pads leading zeros, so a digest starting with
        // a zero byte still gives 32 characters.
        return String.format("%032x", new BigInteger(1, bytesDigest));
    }

}

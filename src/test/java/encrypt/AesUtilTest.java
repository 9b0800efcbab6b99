/*
 * Tests the AES helpers by round trips. Fixed-key encryption must decrypt back and fail under
 * another key, and dynamic encryption must decrypt only with the same timestamp.
 */
package encrypt;

import org.junit.jupiter.api.Test;

import java.util.Base64;

import static org.junit.jupiter.api.Assertions.*;

class AesUtilTest {

    /**
     * Sixteen ASCII characters give a 16-byte key.
     */
    private static final String KEY = "1234567890abcdef";

    @Test
    void encryptThenDecryptGivesBackText() throws Exception {
        String cipherText = AesUtil.aesEncrypt(KEY, "你好, AES");
        assertNotEquals("你好, AES", cipherText);
        // The text is 11 UTF-8 bytes, so the test expects one 16-byte block after Base64 decoding.
        assertEquals(16, Base64.getDecoder().decode(cipherText).length);
        assertEquals("你好, AES", AesUtil.aesDecrypt(KEY, cipherText));
        assertThrows(Exception.class, () -> AesUtil.aesDecrypt("fedcba0987654321", cipherText));
    }

    /**
     * For even timestamp 1000, the key is the digest characters at even indexes (indexes 0, 2 and
     * 4 give a, a, 7); for 1001 it is the odd indexes.
     */
    @Test
    void dynamicKeyTakesEvenOrOddPositionsOfMd5() throws Exception {
        // md5("pub1000salt") = a6a474d9904dbabc8a486c6f29060fa8
        assertEquals("aa7d94bb8466200a", AesUtil.getDynamicKey("pub", "salt", 1000));
        // md5("pub1001salt") = 19763df7e87d72f8bb79b1f5194a71e7
        assertEquals("96d78d28b9159a17", AesUtil.getDynamicKey("pub", "salt", 1001));
    }

    @Test
    void dynamicEncryptThenDecryptNeedsSameTimestamp() throws Exception {
        String cipherText = AesUtil.aesDynamicEncrypt("pub", "salt", 1000, "动态内容");
        assertEquals("动态内容", AesUtil.aesDynamicDecrypt("pub", "salt", 1000, cipherText));
        assertThrows(Exception.class, () -> AesUtil.aesDynamicDecrypt("pub", "salt", 1001, cipherText));
    }

}

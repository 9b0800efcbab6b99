/*
 * Walks through the library once and prints each result. It encrypts and decrypts text with a
 * fixed AES key and with a key derived from public text, salt and a timestamp. It issues an
 * HMAC-signed token and verifies it with the same algorithm and issuer. It then moves an Order
 * between JSON strings, maps and objects, with later steps reusing earlier outputs.
 */
import com.auth0.jwt.algorithms.Algorithm;
import encrypt.AesUtil;
import encrypt.TokenUtil;
import json.JackJsonUtil;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Map;

/**
 * 示例：逐个调用库中的功能并打印结果
 */
public class Example {

    /**
     * Public fields are what the JSON conversions read and write. remark is never set, so it stays
     * null and, as the JSON tests show for null fields, is left out of the output.
     */
    public static class Order {
        public String id;
        public String remark;
        public LocalDateTime createdAt;
        public LocalDate day;
        public LocalTime time;
    }

    public static void main(String[] args) throws Exception {
        // AES 加密与解密
        String cipherText = AesUtil.aesEncrypt("1234567890abcdef", "你好, AES");
        System.out.println("AES 加密: " + cipherText);
        System.out.println("AES 解密: " + AesUtil.aesDecrypt("1234567890abcdef", cipherText));

        // AES 动态加密与解密
        long timeStamp = 1765400000000L;
        // The fixed timestamp makes the derived key, and so the dynamic cipher text, repeat across
        // runs. Decryption must get the same public text, salt and timestamp.
        System.out.println("动态密钥: " + AesUtil.getDynamicKey("public", "salt", timeStamp));
        String dynamicText = AesUtil.aesDynamicEncrypt("public", "salt", timeStamp, "动态内容");
        System.out.println("AES 动态加密: " + dynamicText);
        System.out.println("AES 动态解密: " + AesUtil.aesDynamicDecrypt("public", "salt", timeStamp, dynamicText));

        // 创建 Token，校验并解密 Token
        Algorithm algorithm = Algorithm.HMAC256("secret");
        String token = TokenUtil.token(algorithm, Map.of("typ", "JWT"), "example", 60_000L,
                Map.of("userId", "42", "role", "admin"));
        System.out.println("Token: " + token);
        System.out.println("Token 信息: " + TokenUtil.verityAndDecryptToken(token, algorithm, "example"));

        // 对象、Map 转字符串
        Order order = new Order();
        order.id = "A001";
        order.createdAt = LocalDateTime.of(2026, 12, 10, 18, 30, 5);
        order.day = LocalDate.of(2026, 12, 10);
        order.time = LocalTime.of(18, 30, 5);
        System.out.println("对象转字符串: " + JackJsonUtil.convertObjectToString(order));
        System.out.println("Map 转字符串: " + JackJsonUtil.convertMapToString(Map.of("count", 3)));

        // 字符串转对象、Map
        Order read = JackJsonUtil.convertStringToObject(
                "{\"id\":\"A002\",\"day\":\"2026-12-11\",\"unknown\":true}", Order.class);
        // The unknown field is ignored and day is parsed from its ISO form, while createdAt, time
        // and remark stay null.
        System.out.println("字符串转对象: id=" + read.id + ", day=" + read.day);
        System.out.println("字符串转Map: " + JackJsonUtil.convertStringToMap("{\"count\":3}"));

        // 对象转 Map，Map 转对象
        Map<String, Object> map = JackJsonUtil.convertObjectToMap(order);
        System.out.println("对象转Map: " + map);
        Order back = JackJsonUtil.convertMapToObject(map, Order.class);
        System.out.println("Map转对象: id=" + back.id + ", createdAt=" + back.createdAt);
    }

}

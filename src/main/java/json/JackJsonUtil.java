/*
 * Converts between objects, JSON strings and maps through one shared, statically configured
 * Jackson ObjectMapper. The mapper leaves null fields out of output, writes dates as text rather
 * than timestamps, and skips unknown properties instead of failing. The static block then
 * registers fixed patterns for LocalDate, LocalDateTime and LocalTime. Every converter is a
 * one-line call on MAPPER, so all of them share these settings.
 */
package json;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.fasterxml.jackson.datatype.jsr310.deser.LocalDateDeserializer;
import com.fasterxml.jackson.datatype.jsr310.deser.LocalDateTimeDeserializer;
import com.fasterxml.jackson.datatype.jsr310.deser.LocalTimeDeserializer;
import com.fasterxml.jackson.datatype.jsr310.ser.LocalDateSerializer;
import com.fasterxml.jackson.datatype.jsr310.ser.LocalDateTimeSerializer;
import com.fasterxml.jackson.datatype.jsr310.ser.LocalTimeSerializer;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/**
 * Jackson 工具类
 */
public class JackJsonUtil {

    /**
     * MAPPER is public and mutable; any caller that reconfigures it changes the behaviour of every
     * method here.
     */
    public static final ObjectMapper MAPPER = new ObjectMapper()
            .setSerializationInclusion(JsonInclude.Include.NON_NULL)
            .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
            .disable(DeserializationFeature.ADJUST_DATES_TO_CONTEXT_TIME_ZONE)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * 日期格式化
     */
    public static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /**
     * LocalDateTime uses a space between date and time, not the ISO 'T'; reading uses the same
     * pattern, so ISO-style input fails to parse.
     */
    public static final DateTimeFormatter DATETIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("HH:mm:ss");

    static {
        // 注册 Java 8 日期时间类型的序列化与反序列化格式
        JavaTimeModule javaTimeModule = new JavaTimeModule();

        // Each type uses the same formatter for writing and reading, so values written here can be
        // read back.
        javaTimeModule.addSerializer(LocalDateTime.class,
                new LocalDateTimeSerializer(DATETIME_FORMAT));
        javaTimeModule.addSerializer(LocalDate.class,
                new LocalDateSerializer(DATE_FORMAT));
        javaTimeModule.addSerializer(LocalTime.class,
                new LocalTimeSerializer(TIME_FORMAT));

        javaTimeModule.addDeserializer(LocalDateTime.class, new LocalDateTimeDeserializer(DATETIME_FORMAT));
        javaTimeModule.addDeserializer(LocalDate.class, new LocalDateDeserializer(DATE_FORMAT));
        javaTimeModule.addDeserializer(LocalTime.class, new LocalTimeDeserializer(TIME_FORMAT));


        // Static initialisers run in textual order, so MAPPER and the formatters already exist
        // here; the module takes effect before any method can be called.
        MAPPER.registerModule(javaTimeModule);

    }

    /**
     * 对象转字符串
     *
     * @param object 待序列化的对象
     * @param <O>    泛型
     * @return String 字符串
     * @throws JsonProcessingException 异常
     */
    public static <O> String convertObjectToString(O object) throws JsonProcessingException {
        // Null fields are omitted and date fields appear as pattern strings.
        return MAPPER.writeValueAsString(object);
    }

    /**
     * 对象转Map
     *
     * @param object 对象
     * @return Map<k, v>  键值对
     */
    public static <O, K, V> Map<K, V> convertObjectToMap(O object) {
        // K and V are type variables, so Jackson resolves them to Object; the values are Jackson's
        // default untyped forms, and treating them as another V can throw ClassCastException
        // later.
        return MAPPER.convertValue(object, new TypeReference<Map<K, V>>() {
        });
    }

    /**
     * 字符串转对象
     *
     * @param json    序列化后的对象
     * @param <T>     泛型
     * @param toClass 目标类型
     * @return 对象
     * @throws JsonProcessingException 异常
     */
    public static <T> T convertStringToObject(String json, Class<T> toClass) throws JsonProcessingException {
        // Malformed JSON throws JsonProcessingException, but extra fields are ignored.
        return MAPPER.readValue(json, toClass);
    }

    /**
     * 字符串转Map
     *
     * @param json 字符串
     * @return Map<K, V>
     * @throws JsonProcessingException 异常
     */
    public static <K, V> Map<K, V> convertStringToMap(String json) throws JsonProcessingException {
        // As in convertObjectToMap, K and V resolve to Object, so nested objects come back as maps
        // and lists.
        return MAPPER.readValue(json, new TypeReference<Map<K, V>>() {
        });
    }

    /**
     * Map 转对象
     *
     * @param map     Map<K, V>
     * @param toClass 目标类型
     * @return 对象
     */
    public static <T, K, V> T convertMapToObject(Map<K, V> map, Class<T> toClass) {
        // Unknown map keys are skipped, and date strings must match the registered patterns.
        return MAPPER.convertValue(map, toClass);
    }

    /**
     * Map 转字符串
     *
     * @param map Map<K, V>
     * @return String
     * @throws JsonProcessingException 异常
     */
    public static <T, K, V> String convertMapToString(Map<K, V> map) throws JsonProcessingException {
        // Null map values are omitted, the same as null object fields.
        return MAPPER.writeValueAsString(map);
    }

}

/*
 * Checks JackJsonUtil conversions against one Bean with fixed date and time values. Output JSON
 * must use the expected formats and omit null fields. Input JSON is read back with unknown names
 * ignored, and a bean is turned into a map of strings and back. The JSON constant and bean()
 * describe the same values, so each test compares against both.
 */
package json;

import org.junit.jupiter.api.Test;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class JackJsonUtilTest {

    public static class Bean {
        public String name;
        public LocalDateTime at;
        public LocalDate day;
        public LocalTime time;
    }

    /**
     * Date-times use a space between date and time, not ISO's T. Field order follows declaration
     * order, and name is absent because it is null.
     */
    private static final String JSON = "{\"at\":\"2026-12-10 18:30:05\",\"day\":\"2026-12-10\",\"time\":\"18:30:05\"}";

    private static Bean bean() {
        Bean bean = new Bean();
        bean.at = LocalDateTime.of(2026, 12, 10, 18, 30, 5);
        bean.day = LocalDate.of(2026, 12, 10);
        bean.time = LocalTime.of(18, 30, 5);
        return bean;
    }

    @Test
    void objectAndMapToStringUseFormatsAndLeaveNullsOut() throws Exception {
        assertEquals(JSON, JackJsonUtil.convertObjectToString(bean()));
        // LinkedHashMap keeps insertion order, so the exact string comparison is stable.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("a", 1);
        map.put("b", "x");
        assertEquals("{\"a\":1,\"b\":\"x\"}", JackJsonUtil.convertMapToString(map));
    }

    @Test
    void stringToObjectAndMapReadFormatsAndIgnoreUnknown() throws Exception {
        Bean bean = JackJsonUtil.convertStringToObject(JSON.replace("}", ",\"extra\":1}"), Bean.class);
        assertEquals(bean().at, bean.at);
        assertEquals(bean().day, bean.day);
        assertEquals(bean().time, bean.time);
        assertNull(bean.name);
        Map<String, Object> map = JackJsonUtil.convertStringToMap("{\"a\":1,\"b\":\"x\"}");
        // Map.of("a", 1) only equals the result if the number is read back as an Integer.
        assertEquals(Map.of("a", 1, "b", "x"), map);
    }

    @Test
    void objectToMapAndBack() {
        Map<String, Object> map = JackJsonUtil.convertObjectToMap(bean());
        // Each temporal field becomes a string in the same format the JSON output uses, and
        // convertMapToObject parses those strings back.
        assertEquals(Map.of("at", "2026-12-10 18:30:05", "day", "2026-12-10", "time", "18:30:05"), map);
        Bean bean = JackJsonUtil.convertMapToObject(map, Bean.class);
        assertEquals(bean().at, bean.at);
        assertEquals(bean().day, bean.day);
        assertEquals(bean().time, bean.time);
    }

}

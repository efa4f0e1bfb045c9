package com.peldevo.data.recovery.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map工具
 */
public class MapUtils {

    /**
     * Copies the map with every value turned into its string; a null value becomes "". The result
     * is typed Object to Object so it can go into a request parameter map.
     */
    public static Map<Object, Object> toStringValues(Map<String, Object> map) {
        Map<Object, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            result.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        return result;
    }
}

/*
 * String-keyed store of arbitrary values with typed getters that cast the stored object. A value
 * of another type makes getString or getInteger throw ClassCastException. Missing keys give null,
 * except for booleans.
 */
package me.dalriria.coreMechanics.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ValueStore {

    private HashMap<String, Object> values = new HashMap<>();

    public void setValue(String key, Object value) {
        values.put(key, value);
    }

    public Object getValue(String key) {
        return values.get(key);
    }

    public String getString(String key) {
        return (String) values.get(key);
    }

    public Integer getInteger(String key) {
        return (Integer) values.get(key);
    }

    // Missing keys count as enabled
    public Boolean getBoolean(String key) {
        return (Boolean) values.getOrDefault(key, true);
    }

    public List<String> getStringList(String key) {
        // Only the first element is type-checked. A missing key, a non-list, an empty list or a
        // non-string first element gives an immutable empty list.
        if (values.get(key) instanceof List<?> list && !list.isEmpty() && list.getFirst() instanceof String) {
            return (List<String>) list;
        }
        return Collections.emptyList();
    }

}

// Stand-in for jsoup's Attributes: values by key in insertion order, "" for a missing key.
package unnamed;

import java.util.LinkedHashMap;

public final class AttributeMap {
    private final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    @Override
    public AttributeMap clone() {
        AttributeMap copy = new AttributeMap();
        copy.values.putAll(values);
        return copy;
    }
}

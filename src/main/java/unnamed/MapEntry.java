/*
 * Exposes one slot of an ArrayMap as a Map.Entry that reads the map's key and value arrays by
 * index every time. It therefore sees later writes to that slot, and setValue writes back into the
 * map itself.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * The entry in one slot of an ArrayMap, read through to the map.
 */
public final class MapEntry implements Map.Entry {
    public final ArrayMap map;
    public final int index;

    public MapEntry(ArrayMap map, int index) {
        this.map = map;
        this.index = index;
    }

    @Override
    public Object getKey() {
        return this.map.keys[this.index];
    }

    @Override
    public Object getValue() {
        return this.map.values[this.index];
    }

    @Override
    public Object setValue(Object value) {
        this.map.ensureMutable();
        Object old = this.map.values[this.index];
        this.map.values[this.index] = value;
        return old;
    }

    @Override
    public boolean equals(Object other) {
        // Matches any Map.Entry with an equal key and value, nulls included, as the Map.Entry
        // contract asks.
        return other instanceof Map.Entry && Objects.equals(getKey(), ((Map.Entry) other).getKey())
            && Objects.equals(getValue(), ((Map.Entry) other).getValue());
    }

    @Override
    public int hashCode() {
        // Key hash XOR value hash is the Map.Entry formula, so equal entries from any map hash
        // alike.
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }
}

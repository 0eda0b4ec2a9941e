package unnamed;

import java.util.HashMap;

/** Finds registered components by type. */
public class ComponentLookup {
    public final HashMap<Class, Object> components = new HashMap<>();

    public Object get(Class type) {
        return components.get(type);
    }
}

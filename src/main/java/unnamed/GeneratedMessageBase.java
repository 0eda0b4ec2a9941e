package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated protocol-buffer messages. dynamicMethod(n) answers, by n: 1 whether the
 * message is initialized, 3 its field table, 4 a new instance, 5 a builder, 6 the default
 * instance, 7 its parser.
 */
public abstract class GeneratedMessageBase extends ProtoSchema implements Cloneable {
    public static final Map<Class<?>, GeneratedMessageBase> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageBase defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    public abstract Object dynamicMethod(int method);

    public final BaseCallHandler createBuilder() {
        return (BaseCallHandler) dynamicMethod(5);
    }

    public final GeneratedMessageBase newMutableInstance() {
        return (GeneratedMessageBase) dynamicMethod(4);
    }

    /** The message's parser. */
    @Override
    public Source getSource() {
        return (Source) dynamicMethod(7);
    }

    /** A field-by-field copy; a builder changes it in place of a message it already built. */
    public final GeneratedMessageBase copy() {
        try {
            return (GeneratedMessageBase) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}

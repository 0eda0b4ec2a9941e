/*
 * Subclasses implement dynamicMethod, and the final helpers here only pick its method number and
 * cast the result: createBuilder uses 5, newMutableInstance 4 and getSource 7. Default instances
 * live in a shared concurrent map keyed by message class.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated protocol-buffer messages; as a LiteMessage it keeps the fields it did not
 * recognise. dynamicMethod(n) answers, by n: 1 whether the message is initialized, 3 its field
 * table, 4 a new instance, 5 a builder, 6 the default instance, 7 its parser.
 */
public abstract class GeneratedMessageBase extends LiteMessage implements ProtoSchema, Cloneable {
    public static final Map<Class<?>, GeneratedMessageBase> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageBase defaultInstance) {
        // A second registration for the same class replaces the first one.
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
            // Object.clone raises this checked exception only for classes that are not Cloneable;
            // here it is wrapped as an AssertionError.
            throw new AssertionError(e);
        }
    }

    /**
     * The schema engine that finds a message type's schema from its field table is not rebuilt
     * here, so the caller must hand the schema in.
     */
    @Override
    public int getSerializedSize(SchemaHandler schema) {
        // Without a schema nothing here can measure the message, so a null schema fails at once
        // with the class name.
        if (schema == null) {
            throw new UnsupportedOperationException("no schema for " + getClass().getName());
        }
        return schema.getSerializedSize(this);
    }
}

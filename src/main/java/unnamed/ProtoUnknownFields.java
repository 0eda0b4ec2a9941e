/*
 * Merges unknown-field sets between lite messages, and while loading looks up optional schema
 * classes by name. A failed lookup leaves its field null, so generatedMessageClass and
 * reflectiveSchema are null when those classes are absent; liteSchema is always a new
 * FieldSetSchema.
 */
package unnamed;

import java.util.Arrays;

public abstract class ProtoUnknownFields {
    public static final Class<?> generatedMessageClass;

    public static final FieldSetSchema reflectiveSchema;

    public static final FieldSetSchema liteSchema;

    static {
        FieldSetSchema schema = null;
        Class<?> messageClass = null;
        try {
            messageClass = Class.forName("com.google.protobuf.GeneratedMessage");
        } catch (Throwable throwable) {}
        generatedMessageClass = messageClass;
        Class<?> schemaClass = null;
        try {
            schemaClass = Class.forName("com.google.protobuf.UnknownFieldSetSchema");
        } catch (Throwable throwable) {}
        if (schemaClass != null) {
            try {
                // Any failure to construct the schema is swallowed and leaves reflectiveSchema
                // null.
                schema = (FieldSetSchema) schemaClass.getConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (Throwable throwable) {}
        }
        reflectiveSchema = schema;
        liteSchema = new FieldSetSchema();
    }

    public static void mergeUnknownFields(FieldSetSchema schema, Object message, Object other) {
        schema.getClass();
        LiteMessage target = (LiteMessage) message;
        UnknownFields fields = target.unknownFields;
        UnknownFields otherFields = ((LiteMessage) other).unknownFields;
        UnknownFields empty = UnknownFields.EMPTY;
        // An empty other set changes nothing, and the target's own set is written back.
        if (!empty.equals(otherFields)) {
            if (empty.equals(fields)) {
                // the empty instance is shared, so build a new set
                int count = fields.count + otherFields.count;
                // Arrays.copyOf pads to the combined size and arraycopy fills the tail: with 2 own
                // entries and 3 others, the other's entries land at indexes 2 to 4.
                int[] tags = Arrays.copyOf(fields.tags, count);
                System.arraycopy(otherFields.tags, 0, tags, fields.count, otherFields.count);
                Object[] objects = Arrays.copyOf(fields.objects, count);
                System.arraycopy(otherFields.objects, 0, objects, fields.count, otherFields.count);
                fields = new UnknownFields(count, tags, objects, true);
            } else {
                fields.getClass();
                if (!otherFields.equals(empty)) {
                    // A non-empty frozen target is not appended to: Failures.unsupportedOperation
                    // is called and the message keeps its set.
                    if (!fields.mutable) {
                        Failures.unsupportedOperation();
                        return;
                    }
                    int count = fields.count + otherFields.count;
                    // Capacity grows before copying, and count is raised last so the appended
                    // entries become part of the set.
                    fields.ensureCapacity(count);
                    System.arraycopy(otherFields.tags, 0, fields.tags, fields.count, otherFields.count);
                    System.arraycopy(otherFields.objects, 0, fields.objects, fields.count, otherFields.count);
                    fields.count = count;
                }
            }
        }
        target.unknownFields = fields;
    }

    public static boolean objectsEqual(Object first, Object second) {
        // Null-safe equality: two nulls are equal, and a null first argument is unequal to
        // anything non-null.
        return ((first == second) ? true : ((first != null && first.equals(second)) ? true : false));
    }
}

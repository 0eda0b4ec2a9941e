/*
 * An ArrayList with a mutable flag that starts as true for both constructors. ArrayList's own
 * methods never check the flag, so writes succeed whatever it says.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A repeated field's list; a message copies it (ErrorCodes.mutableCopy) before changing one that
 * is not mutable.
 */
public class AbstractProtoList extends ArrayList implements ProtoList {
    public boolean mutable = true;

    public AbstractProtoList() {
    }

    public AbstractProtoList(Collection items) {
        super(items);
    }
}

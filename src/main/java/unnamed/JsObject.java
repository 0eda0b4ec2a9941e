/*
 * Interface for script objects with named member access, plus a static helper that looks up a
 * member by name and invokes it. invokeMethod checks that the member exists, then checks its type,
 * and only then calls it with the given scope and arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** A script object: named members that can be read, set, listed and called. */
public interface JsObject {
    JsValue getMember(String name);

    JsValue callMember(String name, JsScope scope, ArrayList args);

    Iterator getIds();

    String getClassName();

    boolean hasMember(String name);

    void putMember(String name, JsValue value);

    JsValue getDefaultValue();

    /** Calls the member named by name; it must be a function (a ScriptObject). */
    static Object invokeMethod(JsObject object, JsString name, JsScope scope, ArrayList args) {
        if (!object.hasMember(name.value)) {
            // Checked before the type test, so a missing member and a member that is not a
            // function give different messages.
            throw new IllegalArgumentException("Object has no function " + name.value);
        }
        JsValue member = object.getMember(name.value);
        if (!(member instanceof ScriptObject)) {
            throw new IllegalArgumentException(name.value + " is not a function");
        }
        return ((ScriptObject) member).invoke(scope, args);
    }
}

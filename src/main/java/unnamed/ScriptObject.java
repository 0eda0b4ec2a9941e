/*
 * Script-visible object identified by its name, with its members stored in a map. Looking up an
 * absent name yields UNDEFINED, and storing null removes the member. Equality and hashing use only
 * the name, so two instances with the same name are equal whatever their members.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class ScriptObject implements JsValue, JsObject {
   public final String name;
   public final HashMap variables = new HashMap();

   public abstract JsValue invoke(JsScope scope, List args);

   @Override
   public final JsValue getMember(String name) {
      return this.variables.containsKey(name) ? (JsValue)this.variables.get(name) : JsValue.UNDEFINED;
   }

   @Override
   public final JsValue callMember(String name, JsScope scope, ArrayList args) {
      // toString is answered with the object's name. Any other name goes through
      // JsObject.invokeMethod with this object as the receiver.
      return (JsValue)("toString".equals(name) ? new JsString(this.name) : JsObject.invokeMethod(this, new JsString(name), scope, args));
   }

   @Override
   public final Iterator getIds() {
      return new KeyIterator(this.variables.keySet().iterator());
   }

   @Override
   public final String getClassName() {
      return this.name;
   }

   @Override
   public final int hashCode() {
      return this.name != null ? this.name.hashCode() : 0;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ScriptObject)) {
         return false;
      } else {
         ScriptObject obj = (ScriptObject)o;
         // A null name makes the object equal only to itself.
         return this.name != null && this.name.equals(obj.name);
      }
   }

   @Override
   public final boolean hasMember(String name) {
      return this.variables.containsKey(name);
   }

   @Override
   public final void putMember(String name, JsValue value) {
      if (value == null) {
         this.variables.remove(name);
      } else {
         this.variables.put(name, value);
      }
   }

   /**
    * Converts to true, and to NaN as a number, whatever its contents; getDefaultValue returns the
    * object itself.
    */
   @Override
   public final Boolean toBoolean() {
      return Boolean.TRUE;
   }

   @Override
   public final Double toNumber() {
      return Double.NaN;
   }

   @Override
   public JsValue getDefaultValue() {
      return this;
   }

   public ScriptObject(String name) {
      this.name = name;
   }
}

/*
 * Serializable abstract base that declares two methods, one returning an Object and one returning
 * a boolean.
 */
package unnamed;

import java.io.Serializable;

public abstract class kb3 implements Serializable
{
   public abstract Object a();

   public abstract boolean b();
}

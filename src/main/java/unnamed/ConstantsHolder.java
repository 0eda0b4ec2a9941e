/*
 * Keeps one shared EntryMetadata, built at class load with STRING for both type arguments.
 */
package unnamed;

public abstract class ConstantsHolder {
   public static final EntryMetadata EMPTY;

   static {
      ValueType type = ValueType.STRING;
      EMPTY = new EntryMetadata(type, type, "");
   }
}

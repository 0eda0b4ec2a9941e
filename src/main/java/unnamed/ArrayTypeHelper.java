/*
 * Contract for one array type: element size, type name, index lookup and array allocation.
 */
package unnamed;

public interface ArrayTypeHelper {
    int getElementSize();

    String getTypeName();

    int indexOf(Object array);

    Object newArray(int length);
}

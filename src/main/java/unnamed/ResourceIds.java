/*
 * Holds a fixed array of three attribute ids in one static field.
 */
package unnamed;

public abstract class ResourceIds
{
    public static final int[] attrIds;
    
    static {
        attrIds = new int[] { 2130968664, 2130968712, 2130969055 };
    }
}

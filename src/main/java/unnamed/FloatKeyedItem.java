/*
 * value starts at 0.0f until it is set; nothing here compares items.
 */
package unnamed;

/** An item ordered by a float value. */
public class FloatKeyedItem {
    public float value;
}

/*
 * Holds a CBOR array value as an immutable list of child values, with its major type computed by
 * CborValue.majorTypeOf from the byte 0x80. The constructor works out the nesting depth once and
 * rejects arrays nested deeper than 8. compareTo orders values by major type first, then by item
 * count, then item by item. equals and hashCode depend only on the items list. toString renders a
 * multi-line, indented form.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public final class CborArray extends CborValue {

  public final ImmutableList items;

  // never exceeds 8 because the constructor throws CborParseException beyond that
  public final int depth;

  /**
   * @param items List of items in this cbor array
   * @throws NullPointerException if items is null
   */
  public CborArray(ImmutableList items) throws CborParseException {
    // requireNonNull runs before the depth loop, so a null list fails here with
    // NullPointerException and not inside the loop.
    this.items = Objects.requireNonNull(items);

    // Depth is one more than the deepest child. An empty array gets depth 1, and children of depth
    // 1 and 3 give 4.
    int maxDepth = 0;
    for (int i = 0; i < this.items.size(); i++) {
      int itemDepth = ((CborValue) this.items.get(i)).getDepth();
      if (maxDepth < itemDepth) {
        maxDepth = itemDepth;
      }
    }
    this.depth = maxDepth + 1; // 1 is for this array

    // The check runs after the depth is computed, so any child of depth 8 makes this array 9 and
    // construction fails.
    if (this.depth > 8) {
      throw new CborParseException("Exceeded cutoff limit for max depth of cbor value");
    }
  }

  @Override
  public int getDepth() {
    return this.depth;
  }

  @Override
  public int majorType() {
    return CborValue.majorTypeOf((byte) 0x80);
  }

  @Override
  public int compareTo(Object obj) {
    // A non-CborValue argument throws ClassCastException.
    CborValue that = (CborValue) obj;
    int thisMajorType = this.majorType();
    int thatMajorType = that.majorType();

    // Values of different major types are ordered by the difference of their major types alone,
    // and their contents are never compared.
    int result = (thisMajorType - thatMajorType);
    if (result != 0) {
      return result;
    }

    // This is reached only when the major types match, and the cast assumes every value of this
    // major type is a CborArray.
    CborArray thatArray = (CborArray) that;
    ImmutableList thisItems = this.items;
    ImmutableList thatItems = thatArray.items;

    // Length decides before contents, so [9] sorts before [1, 2].
    result = (thisItems.size() - thatItems.size());
    if (result != 0) {
      return result;
    }

    // Items are compared element by element and the first unequal pair decides. Equal lengths with
    // all items equal give 0.
    for (int i = 0; i < thisItems.size(); i++) {
      CborValue thisItem = (CborValue) thisItems.get(i);
      CborValue thatItem = (CborValue) thatItems.get(i);

      result = thisItem.compareTo(thatItem);
      if (result != 0) {
        return result;
      }
    }
    return 0;
  }

  @Override
  public boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (null == that) {
      return false;
    }
    // An exact class match is required, so subclasses never compare equal.
    if (getClass() != that.getClass()) {
      return false;
    }

    CborArray thatCborArray = (CborArray) that;

    return Objects.equals(items, thatCborArray.items);
  }

  @Override
  public int hashCode() {
    // Mixing a constant with the items keeps the hash consistent with equals, which compares only
    // items.
    return Objects.hash(CborValue.majorTypeOf((byte) 0x80), items);
  }

  @Override
  public String toString() {

    int numItems = items.size();
    // An empty array prints as "[]" and skips the multi-line layout.
    if (numItems == 0) {
      return "[]";
    }

    ArrayList<String> strings = new ArrayList<>();
    for (int i = 0; i < numItems; i++) {
      CborValue element = (CborValue) items.get(i);
      String elementString = element.toString();
      // Every line of a nested element is shifted two spaces, so nested arrays indent one level
      // deeper than their parent.
      elementString = elementString.replace("\n", "\n  ");
      strings.add(elementString);
    }

    StringBuilder buffer = new StringBuilder();
    buffer.append("[\n  ");
    try {
      boolean isFirstEntry = true;
      // Elements are joined with ",\n  ", so each one starts on its own line, indented under the
      // opening bracket.
      for (String string : strings) {
        if (isFirstEntry) {
          isFirstEntry = false;
        } else {
          ((Appendable) buffer).append(",\n  ");
        }
        ((Appendable) buffer).append(UninitializedValue.toCharSequence(string));
      }
    } catch (IOException e) {
      // Appendable.append declares IOException even though a StringBuilder does not throw it, so
      // this branch only hands the exception to throwAssertion.
      InsetsListener.throwAssertion(e);
      return null;
    }
    buffer.append("\n]");
    return buffer.toString();
  }
}

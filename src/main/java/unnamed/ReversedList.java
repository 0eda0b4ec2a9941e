/*
 * Presents another ImmutableList in reverse order without copying: index i maps to size-1-i, and
 * reverse() hands back the wrapped list.
 */
package unnamed;

public final class ReversedList extends ImmutableList {
  public final transient ImmutableList original;
  
  public ReversedList(ImmutableList original) {
    super(1);
    this.original = original;
  }
  
  @Override
  public final boolean contains(Object object) {
    return this.original.contains(object);
  }
  
  @Override
  public final Object get(int index) {
    ImmutableList immutableList = this.original;
    Checks.checkIndex(index, immutableList.size());
    return immutableList.get(immutableList.size() - 1 - index);
  }
  
  @Override
  public final int indexOf(Object object) {
    // The first match in reverse order is the last in the original: for [a, b, a], indexOf(a)
    // takes lastIndexOf 2 and returns 3-1-2 = 0; -1 passes through.
    ImmutableList immutableList = this.original;
    int lastIndex = immutableList.lastIndexOf(object);
    return (lastIndex < 0) ? -1 : (immutableList.size() - 1 - lastIndex);
  }
  
  @Override
  public final int lastIndexOf(Object object) {
    ImmutableList immutableList = this.original;
    int firstIndex = immutableList.indexOf(object);
    return (firstIndex < 0) ? -1 : (immutableList.size() - 1 - firstIndex);
  }
  
  @Override
  public final ImmutableList reverse() {
    return this.original;
  }
  
  @Override
  public final int size() {
    return this.original.size();
  }
  
  @Override
  public final ImmutableList subList(int fromIndex, int toIndex) {
    // The bounds are mirrored onto the original and the slice is reversed again: with size 5,
    // subList(1, 3) becomes original.subList(2, 4).reverse().
    ImmutableList immutableList = this.original;
    Checks.checkFromToIndex(fromIndex, toIndex, immutableList.size());
    return immutableList.subList(immutableList.size() - toIndex, immutableList.size() - fromIndex).reverse();
  }
}

/*
 * Supplies the long-typed conversions for a SettingValue: a boxed default, parsing from text,
 * casting, and a cached copy.
 */
package unnamed;

public final class LongValueHolder extends SettingValue {
  /**
   * volatile makes each read see the latest write and makes 64-bit reads and writes atomic.
   */
  public volatile long cachedValue;
  
  public final long defaultValue;
  
  public LongValueHolder(String key, AdContext adContext, long defaultValue) {
    super(key, adContext);
    this.defaultValue = defaultValue;
  }
  
  @Override
  public final Object getDefaultValue()
  {
    return Long.valueOf(this.defaultValue);
  }
  
  @Override
  public final Object parseValue(String str) {
    // "12" gives 12, while text that is not a decimal long, such as "1.5", throws
    // NumberFormatException.
    return Long.valueOf(Long.parseLong(str));
  }
  
  @Override
  public final Object castValue(Object rawValue) {
    return (Long)rawValue;
  }
  
  @Override
  public final Object getCachedValue() {
    return Long.valueOf(this.cachedValue);
  }
  
  @Override
  public final void setCachedValue(Object newValue) {
    // Unboxing means null throws NullPointerException and a non-Long throws ClassCastException.
    this.cachedValue = (Long)newValue;
  }
}

/*
 * Message holding a label string and a single value that is one of long, boolean, double, string
 * or bytes. valueCase records which kind the value holds: 0 for none, 1 to 5 for those kinds in
 * that order. Each setter replaces both the case and the value, and each getter returns the value
 * only when the case matches, otherwise a default. dynamicMethod answers the base class's requests
 * for the default instance, a builder, a fresh instance, message info and a lazily built shared
 * parser.
 */
package unnamed;

public final class ValueMessage extends GeneratedMessageBase {
  private static volatile MessageParser parser;
  
  private static final ValueMessage defaultInstance;
  
  /**
   * Bit 0x1 is set once a label has been assigned through setLabel.
   */
  private int bitField;
  
  private int valueCase = 0;
  
  /**
   * Boxed value for the current valueCase; running a different setter replaces it rather than
   * keeping both.
   */
  private Object value;
  
  private String label = "";
  
  public ValueMessage() {}
  
  public static ValueMessage getDefaultInstance() {
    return defaultInstance;
  }
  
  public static ProtoStringWriter newBuilder() {
    return (ProtoStringWriter)defaultInstance.createBuilder();
  }
  
  /**
   * A null label throws NullPointerException and leaves both label and bitField unchanged.
   */
  public final void setLabel(String label) {
    if (label != null) {
      this.bitField |= 0x1;
      this.label = label;
      return;
    } 
    throw null;
  }
  
  /**
   * Setting a long after a string sets case 1 and drops the string, so getStringValue then returns
   * the empty string.
   */
  public final void setLongValue(long longValue) {
    this.valueCase = 1;
    this.value = Long.valueOf(longValue);
  }
  
  public final void setBooleanValue(boolean booleanValue) {
    this.valueCase = 2;
    this.value = Boolean.valueOf(booleanValue);
  }
  
  public final void setDoubleValue(double doubleValue) {
    this.valueCase = 3;
    this.value = Double.valueOf(doubleValue);
  }
  
  /**
   * Null throws NullPointerException before valueCase changes, so the previous value survives;
   * setBytesValue behaves the same way.
   */
  public final void setStringValue(String stringValue) {
    if (stringValue != null) {
      this.valueCase = 4;
      this.value = stringValue;
      return;
    } 
    throw null;
  }
  
  public final void setBytesValue(LiteralByteStringValue bytesValue) {
    if (bytesValue != null) {
      this.valueCase = 5;
      this.value = bytesValue;
      return;
    } 
    throw null;
  }
  
  /**
   * Cases 1 to 5 are returned unchanged, an unset case 0 is reported as 6, and any other stored
   * number as 0; for example, a new message returns 6.
   */
  public final int getValueCase() {
    int i = this.valueCase;
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          if (i != 3) {
            if (i != 4) {
              if (i != 5)
                return 0; 
              return 5;
            } 
            return 4;
          } 
          return 3;
        } 
        return 2;
      } 
      return 1;
    } 
    return 6;
  }
  
  @Override
  public final Object dynamicMethod(int method) {
    // The switch is on method - 1: method 1 gives byte 1, 3 message info, 4 a new instance, 5 a
    // builder, 6 the default instance and 7 the parser. Method 2 and any other value throw
    // NullPointerException.
    switch (method - 1) {
      default:
        throw null;
      case 6:
        break;
      case 5:
        return defaultInstance;
      case 4:
        return new ProtoStringWriter(defaultInstance);
      case 3:
        return new ValueMessage();
      case 2:
        return new MessageInfo(defaultInstance, "", new Object[] { "", "", "", "" });
      case 0:
        return Byte.valueOf((byte)1);
    } 
    // Double-checked locking: the volatile field is read outside the lock and again inside it, so
    // only one LazyParser is created even when threads race.
    MessageParser current = parser;
    MessageParser result = current;
    if (current == null)
      synchronized (ValueMessage.class) {
        current = parser;
        result = current;
        if (current == null) {
          result = new LazyParser(defaultInstance);
          parser = result;
        } 
      }  
    return result;
  }
  
  public final String getLabel() {
    return this.label;
  }
  
  /**
   * Each getter reads value only when valueCase matches its kind, so a mismatched kind returns 0,
   * false, 0.0, the empty string or empty bytes instead of failing a cast.
   */
  public final long getLongValue() {
    if (this.valueCase == 1)
      return ((Long)this.value).longValue(); 
    return 0L;
  }
  
  public final boolean getBooleanValue() {
    if (this.valueCase == 2)
      return ((Boolean)this.value).booleanValue(); 
    return false;
  }
  
  public final double getDoubleValue() {
    if (this.valueCase == 3)
      return ((Double)this.value).doubleValue(); 
    return 0.0D;
  }
  
  public final String getStringValue() {
    if (this.valueCase == 4)
      return (String)this.value; 
    return "";
  }
  
  public final ByteStringValue getBytesValue() {
    if (this.valueCase == 5)
      return (ByteStringValue)this.value; 
    return ByteStringValue.EMPTY;
  }
  
  static {
    // The default instance is built and registered when the class loads, before
    // getDefaultInstance, newBuilder or dynamicMethod can hand it out.
    ValueMessage valueMessage = new ValueMessage();
    defaultInstance = valueMessage;
    GeneratedMessageBase.registerDefaultInstance(ValueMessage.class, valueMessage);
  }
}

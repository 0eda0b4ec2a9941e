/*
 * Message with four optional fields whose presence is tracked in bitField0, backed by a default
 * instance registered at class load. Setters set a bit and store the value; has methods test that
 * bit, and the message getters fall back to ValueMessage's default instance when a field is unset.
 * dynamicMethod dispatches on a method number to return the builder, a new instance, field info,
 * the default instance or the parser.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageBase {
   private static volatile MessageParser PARSER;
   private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
   /**
    * Presence bits: 1 mode, 2 primaryValue, 4 secondaryValue, 8 enabled.
    */
   private int bitField0;
   private int mode;
   private ValueMessage primaryValue;
   private ValueMessage secondaryValue;
   private boolean enabled;

   static {
      GeneratedMessageBase.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
   }

   public static RequestWrapper newBuilder() {
      return (RequestWrapper) DEFAULT_INSTANCE.createBuilder();
   }

   public final void setMode(int mode) {
      this.bitField0 |= 1;
      this.mode = mode;
   }

   public final void setPrimaryValue(ValueMessage primaryValue) {
      this.primaryValue = primaryValue;
      this.bitField0 |= 2;
   }

   public final void setSecondaryValue(ValueMessage secondaryValue) {
      this.secondaryValue = secondaryValue;
      this.bitField0 |= 4;
   }

   public final void setEnabled(boolean enabled) {
      this.bitField0 |= 8;
      this.enabled = enabled;
   }

   /**
    * Method 1 returns byte 1, 3 field info, 4 a new empty message, 5 a builder over the default
    * instance, 6 the default instance and 7 the parser; 2 or any other number throws a
    * NullPointerException through throw null.
    */
   @Override
   public final Object dynamicMethod(int method) {
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     if (index != 6) {
                        throw null;
                     } else {
                        // Double-checked locking on the volatile PARSER field creates at most one
                        // LazyParser, even when first calls race.
                        MessageParser parser = PARSER;
                        if (parser == null) {
                           synchronized (SettingsMessage.class) {
                              parser = PARSER;
                              if (parser == null) {
                                 parser = new LazyParser(DEFAULT_INSTANCE);
                                 PARSER = parser;
                              }
                           }
                        }

                        return parser;
                     }
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new RequestWrapper(DEFAULT_INSTANCE);
               }
            } else {
               return new SettingsMessage();
            }
         } else {
            Object[] fieldInfo = new Object[]{"", "", "", "", ""};
            return new MessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
         }
      } else {
         return (byte)1;
      }
   }

   public final boolean hasMode() {
      boolean result;
      if ((this.bitField0 & 1) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * An unset mode reads as 0, so only hasMode tells an explicit 0 from absence.
    */
   public final int getMode() {
      return this.mode;
   }

   public final ValueMessage getPrimaryValue() {
      // Never returns null: an unset field yields ValueMessage's default instance instead.
      ValueMessage value = this.primaryValue;
      return value == null ? ValueMessage.getDefaultInstance() : value;
   }

   public final boolean hasSecondaryValue() {
      boolean result;
      if ((this.bitField0 & 4) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final ValueMessage getSecondaryValue() {
      ValueMessage value = this.secondaryValue;
      return value == null ? ValueMessage.getDefaultInstance() : value;
   }

   public final boolean hasEnabled() {
      boolean result;
      if ((this.bitField0 & 8) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean getEnabled() {
      return this.enabled;
   }
}

/*
 * An immutable message with a label, timestamp, payload bytes, owner and a string-keyed attribute
 * map, built on a generated-message runtime. One default instance, registered in the static
 * initializer, is the prototype for new mutable instances, builders and the lazily created shared
 * parser, and dynamicMethod hands these out by request number. parseFrom fills a fresh mutable
 * instance from coded input through the class's schema, freezes it and checks it is initialized,
 * turning the various failure types into InvalidMessageException.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class ConfigMessage extends GeneratedMessageBase {
   private static final ConfigMessage DEFAULT_INSTANCE;
   private int bitField;
   private AttributeMap attributes = AttributeMap.EMPTY;
   private String label = "";
   private long timestamp;
   private ByteStringValue payload = ByteStringValue.EMPTY;
   private String owner = "";
   private static volatile MessageParser parser;

   public final String getLabel() {
      return this.label;
   }

   public final ByteStringValue getPayload() {
      return this.payload;
   }

   public final String getOwner() {
      return this.owner;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   public final int getAttributesCount() {
      return this.attributes.size();
   }

   /**
    * Returns a read-only view, so callers cannot change the message's attributes through it.
    */
   public final Map getAttributesMap() {
      return Collections.unmodifiableMap(this.attributes);
   }

   public static ConfigMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int i) {
      // Request numbers start at 1, so subtracting one selects the case; request 4 becomes case 3
      // and yields a new empty instance.
      switch(i - 1) {
      case 0:
         return (byte)1;
      case 2:
         Object[] objects = new Object[]{"", "", "", "", "", "", Defaults.defaultEntry};
         return new MessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new ConfigMessage();
      case 4:
         return new BuilderAdapter(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Lazily create the shared parser with double-checked locking.
         MessageParser result = parser;
         if (result == null) {
            synchronized(ConfigMessage.class) {
               // Read again inside the lock so that a parser created by another thread in the
               // meantime is reused, not replaced.
               result = parser;
               if (result == null) {
                  result = new LazyParser(DEFAULT_INSTANCE);
                  parser = result;
               }
            }
         }
         return result;
      default:
         throw null;
      }
   }

   public static ConfigMessage parseFrom(CodedInput codedInput, ExtensionRegistry extensionRegistry) throws InvalidMessageException {
      GeneratedMessageBase generatedMessageBase = DEFAULT_INSTANCE.newMutableInstance();

      try {
         MessageSchema2 messageSchema = SchemaRegistry.INSTANCE.schemaFor(generatedMessageBase.getClass());
         ReaderState readerState = codedInput.readerState;
         // Reuses the reader state already attached to the input and creates one only when it is
         // null.
         if (readerState == null) {
            readerState = new ReaderState(codedInput);
         }

         messageSchema.mergeFrom(generatedMessageBase, readerState, extensionRegistry);
         messageSchema.makeImmutable(generatedMessageBase);
      } catch (InvalidMessageException invalidException) {
         // Exceptions flagged for wrapping are rethrown inside a new InvalidMessageException with
         // the same message; the rest pass through unchanged.
         if (invalidException.shouldWrap) {
            throw new InvalidMessageException(invalidException.getMessage(), invalidException);
         }

         throw invalidException;
      } catch (ParseWrapper parseWrapper) {
         throw parseWrapper.unwrap();
      } catch (IOException ioException) {
         // An I/O error caused by an InvalidMessageException rethrows that cause directly; any
         // other is converted, keeping the original as its cause.
         if (ioException.getCause() instanceof InvalidMessageException) {
            throw (InvalidMessageException)ioException.getCause();
         }

         throw new InvalidMessageException(ioException.getMessage(), ioException);
      } catch (RuntimeException runtimeException) {
         if (runtimeException.getCause() instanceof InvalidMessageException) {
            throw (InvalidMessageException)runtimeException.getCause();
         }

         throw runtimeException;
      }

      // Sits after the try, so the initialization check runs only on a fully merged and frozen
      // message.
      checkInitialized(generatedMessageBase);
      return (ConfigMessage)generatedMessageBase;
   }

   static {
      ConfigMessage defaultInstance = new ConfigMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageBase.registerDefaultInstance(ConfigMessage.class, defaultInstance);
   }
}

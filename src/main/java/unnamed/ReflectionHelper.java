/*
 * At class load, picks a ReflectionSupport: the Kotlin ReflectionFactoryImpl when that class can
 * be loaded, instantiated and cast, otherwise a plain ReflectionSupport, so factory is never null.
 * getKotlinClass wraps any Class in a new ClassHandle.
 */
package unnamed;

public class ReflectionHelper {
  public static final ReflectionSupport factory;
  
  public static ClassHandle getKotlinClass(Class type) {
    factory.getClass();
    return new ClassHandle(type);
  }
  
  static {
    ReflectionSupport loaded = null;
    try {
      loaded = (ReflectionSupport)Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
    } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
      // full reflection is unavailable, the default factory is used
    }
    factory = loaded == null ? new ReflectionSupport() : loaded;
  }
}

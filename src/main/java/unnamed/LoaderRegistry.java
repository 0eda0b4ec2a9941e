/*
 * Keeps loader entries in a SparseList and typed image loaders in a map. clear() tears down every
 * entry and empties the list, but leaves typedLoaders untouched.
 */
package unnamed;

public class LoaderRegistry extends Event {
   public static final RegistryFactory FACTORY = new RegistryFactory(1);
   public final SparseList loaders = new SparseList();
   public boolean started = false;
   /** Image-pipeline loaders by model and data class ("model->data"). */
   public final java.util.HashMap<String, ResourceLoader> typedLoaders = new java.util.HashMap<>();

   public final ResourceLoader build(Class modelClass, Class dataClass) {
      // Keys join the two class names with "->": String and InputStream give
      // "java.lang.String->java.io.InputStream". An unregistered pair returns null.
      return typedLoaders.get(modelClass.getName() + "->" + dataClass.getName());
   }

   @Override
   public final void clear() {
      SparseList loaders = this.loaders;
      int n = loaders.size;

      for(int i = 0; i < n; ++i) {
         LoaderEntry u = (LoaderEntry) loaders.values[i];
         // Each loader is cancelled and abandoned, and its observer is removed and told of the
         // reset only if it had loaded. The listener is then unregistered and the loader reset.
         ResponseObject l = u.loader;
         l.cancelLoad();
         l.abandon();
         ObjectWrapper n1 = u.observer;
         if (n1 != null) {
            u.removeObserver(n1);
            if (n1.loaded) {
               ((RequestObject) n1.extra).onLoaderReset((ResponseObject) n1.value);
            }
         }

         l.unregisterListener(u);
         if (n1 != null) {
            boolean b = n1.loaded;
         }

         l.reset();
      }

      n = loaders.size;
      Object[] objects = loaders.values;

      // Slots are nulled so the entries can be garbage collected, and then size drops to 0.
      for(int j = 0; j < n; ++j) {
         objects[j] = null;
      }

      loaders.size = 0;
   }
}

/*
 * One class serving six unrelated roles, chosen by the constructor used and recorded in kind:
 * connectivity monitor, status message, target/listener pair, raw value wrapper, Glide registry
 * supplier and lock-guarded task queue. The shared fields value, extra and loaded mean something
 * different in each role. Each method works only for the role whose types its casts expect. Only
 * the connectivity role is kept as a process-wide singleton.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Trace;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Queue;

public class ObjectWrapper implements TaskCallback, ObjectSupplier {
   /**
    * Published through getInstance with double-checked locking. volatile makes the fully built
    * object visible to other threads.
    */
   public static volatile ObjectWrapper instance;
   public static final ObjectWrapper EMPTY = new ObjectWrapper(true, null, null);

   public Object value;
   public Object extra;
   public boolean loaded;

   // Selects which constructor built this instance
   public final int kind;

   /**
    * Raw-wrapper role. When loaded is true, the caller passed a ValueHolder and it is returned as
    * is. Otherwise the object inside the created holder is returned, or null when nothing was
    * wrapped.
    */
   public Object getResource() {
      ValueHolder holder = (ValueHolder)value;
      if (holder == null)
         return null;

      return loaded ? holder : holder.value;
   }

   @Override
   public void onResourceReady(Object result) {
      // Pair role: loaded is set before the listener is notified with the target and the result.
      loaded = true;
      ((RequestObject)this.extra).onLoadFinished((ResponseObject)this.value, result);
   }

   /**
    * Connectivity role: runs only while not yet registered and while at least one listener is held
    * in extra. loaded records whether registration succeeded, so after a RuntimeException a later
    * call tries again.
    */
   public void registerNetworkCallback() {
      if (!loaded && !((HashSet)this.extra).isEmpty()) {
         NetworkMonitor monitor = (NetworkMonitor)this.value;
         AdContext adContext = monitor.connectivitySupplier;
         Network activeNetwork = ((ConnectivityManager)adContext.get()).getActiveNetwork();
         monitor.isConnected = activeNetwork != null;

         boolean success = false;

         try {
            ((ConnectivityManager)adContext.get()).registerDefaultNetworkCallback(monitor.networkCallback);
            success = true;
         } catch (RuntimeException error) {
            // Level 5 is Log.WARN; the failure is logged only when that level is enabled for the
            // tag.
            if (Log.isLoggable("ConnectivityMonitor", 5))
               Log.w("ConnectivityMonitor", "Failed to register callback", error);
         }

         loaded = success;
      }
   }

   /** The object a wrapper carries; anything else is returned as it is. */
   public static Object unwrap(Object wrapped) {
      return wrapped instanceof ObjectWrapper ? ((ObjectWrapper) wrapped).value : wrapped;
   }

   public static ObjectWrapper getInstance(Context context) {
      if (instance == null) {
         synchronized(ObjectWrapper.class) {
            if (instance == null) {
               instance = new ObjectWrapper(context.getApplicationContext());
            }
         }
      }

      return instance;
   }

   public static ObjectWrapper forMessage(String message) {
      return new ObjectWrapper(false, message, null);
   }

   public static ObjectWrapper forException(Exception exception, String message) {
      return new ObjectWrapper(false, message, exception);
   }

   public String getString() {
      return (String)this.value;
   }

   /**
    * Queue role: value is a private lock object, and the queue is created on first use.
    */
   public void enqueue(TaskListener action) {
      synchronized ((this.value)) {
         Queue queue = (ArrayDeque)this.extra;
         if (queue == null) {
            queue = new ArrayDeque();
            this.extra = queue;
         }

         queue.add(action);
      }
   }

   /**
    * Queue role: loaded marks a drain in progress, so a second caller returns at once. Tasks run
    * outside the lock and may enqueue more work. The flag is cleared under the lock only when poll
    * finds the queue empty, so any task added before then is still run by the active drainer.
    */
   public void drainQueue(PendingTask arg) {
      synchronized ((this.value)) {
         if (this.extra == null || this.loaded)
            return;

         this.loaded = true;
      }

      while (true) {
         final TaskListener task;
         synchronized ((this.value)) {
            task = (TaskListener)((ArrayDeque)extra).poll();
            if (task == null) {
               this.loaded = false;
               return;
            }
         }

         task.onComplete(arg);
      }
   }

   @Override
   public Object get() {
      // Registry role: loaded guards against re-entry during initialization. The finally block
      // clears the flag and ends the trace section even if initialization throws, so a later call
      // can retry.
      if (!this.loaded) {
         ParcelWriter.beginSection("Glide registry");
         this.loaded = true;

         Object registry;
         try {
            registry = RegistryInitializer.initialize((com.bumptech.glide.Glide)this.value, (ArrayList)this.extra);
         } finally {
            this.loaded = false;
            Trace.endSection();
         }

         return registry;
      } else {
         InsetsListener.throwIllegalState("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
         return null;
      }
   }

   @Override
   public String toString() {
      switch(kind) {
      case 2:
         return ((RequestObject)this.extra).toString();
      default:
         return super.toString();
      }
   }

   // Connectivity monitor
   public ObjectWrapper(Context context) {
      kind = 0;

      this.extra = new HashSet();
      SystemServiceGetter connectivityChecker = new SystemServiceGetter(context, 5);
      AdContext adContext = new AdContext(connectivityChecker);
      ConnectivityListener handler = new ConnectivityListener(this);
      this.value = new NetworkMonitor(adContext, handler);
   }

   // Status with message and optional exception
   public ObjectWrapper(boolean LoadFailed, String string, Exception exception) {
      kind = 1;
      this.loaded = LoadFailed;
      this.value = string;
      this.extra = exception;
   }

   // ResponseObject and RequestObject
   public ObjectWrapper(ResponseObject target, RequestObject listener) {
      kind = 2; 
      this.loaded = false;
      this.value = target;
      this.extra = listener;
   }

   // Raw object wrapper
   public ObjectWrapper(Object wrapped) {
      kind = 3;

      this.loaded = false;
      if (wrapped == null) {
         this.value = null;
         return;
      }

      if (wrapped instanceof ValueHolder) {
         this.value = (ValueHolder)wrapped;
         this.loaded = true;
         return;
      }

      // Any other object is wrapped in a new ValueHolder and loaded stays false, so getResource
      // unwraps it again.
      this.value = new ValueHolder(4, wrapped);
   }

   // Glide registry supplier
   public ObjectWrapper(com.bumptech.glide.Glide registry, ArrayList loaders, GeneratedModule cachedValue) {
      kind = 4;
      this.value = registry;
      this.extra = loaders;
   }

   public ObjectWrapper() {
      kind = 5;

      this.value = new Object();
   }
}

/*
 * Serves a FragmentRef's lifecycle, saved-state registry, view model store and default creation
 * extras. The lifecycle tracker and saved-state objects are built lazily by ensureInitialized,
 * which each getter calls first. dispatchLifecycle does not call it, so it needs one of those
 * calls beforehand, or lifecycleRegistry is still null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

public final class ViewModelOwnerHelper implements ExtrasProvider, SavedStateOwner, ViewModelStoreOwner {
   public final FragmentRef owner;
   public final ViewModelStore viewModelStore;
   public LifecycleTracker lifecycleRegistry = null;
   public SavedStateController savedStateController = null;
   public final DispatchTask initializer;

   public ViewModelOwnerHelper(FragmentRef owner, ViewModelStore viewModelStore, DispatchTask dispatchTask) {
      this.owner = owner;
      this.viewModelStore = viewModelStore;
      this.initializer = dispatchTask;
   }

   public final void dispatchLifecycle(LifecycleEvent event) {
      this.lifecycleRegistry.handleEvent(event);
   }

   /**
    * The null check makes later calls do nothing, so the initializer runs once, and only after the
    * bridge is attached and every field is set.
    */
   public final void ensureInitialized() {
      if (this.lifecycleRegistry == null) {
         this.lifecycleRegistry = new LifecycleTracker(this);
         OwnerCallback dispatcher = new OwnerCallback(this, 10);
         SavedStateBridge stateBridge = new SavedStateBridge(this, dispatcher);
         this.savedStateController = new SavedStateController(stateBridge);
         stateBridge.attach();
         this.initializer.run();
      }
   }

   @Override
   public final ModelExtras getDefaultViewModelCreationExtras() {
      FragmentRef ownerRef = owner;
      Context context = ownerRef.getHostContext().getApplicationContext();

      Application application;
      // Walks the ContextWrapper chain through base contexts until an Application is found;
      // reaching a context that is not a wrapper yields null, and the application key is then left
      // out of the extras.
      while (true) {
         if (!(context instanceof ContextWrapper)) {
            application = null;
            break;
         }

         if (context instanceof Application) {
            application = (Application) context;
            break;
         }

         context = ((ContextWrapper) context).getBaseContext();
      }

      MutableModelExtras extras = new MutableModelExtras();
      if (application != null) {
         extras.set(FactoryKeys.APPLICATION_KEY, application);
      }

      // The owner and this helper are always added, while the arguments bundle is added only when
      // present.
      extras.set(SavedStateKeys.OWNER_KEY, ownerRef);
      extras.set(SavedStateKeys.STORE_OWNER_KEY, this);
      Bundle arguments = ownerRef.arguments;
      if (arguments != null) {
         extras.set(SavedStateKeys.ARGUMENTS_KEY, arguments);
      }

      return extras;
   }

   @Override
   public final Lifecycle getLifecycle() {
      this.ensureInitialized();
      return this.lifecycleRegistry;
   }

   @Override
   public final SavedStateRegistry getSavedStateRegistry() {
      this.ensureInitialized();
      return this.savedStateController.registry;
   }

   @Override
   public final ViewModelStore getViewModelStore() {
      this.ensureInitialized();
      return this.viewModelStore;
   }
}

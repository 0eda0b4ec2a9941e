/*
 * String keys for the saved-state owner, view-model store owner and default arguments.
 */
package unnamed;

public final class SavedStateKeys {
    public static final String OWNER_KEY = "savedStateOwner";
    public static final String STORE_OWNER_KEY = "viewModelStoreOwner";
    public static final String ARGUMENTS_KEY = "defaultArgs";
}

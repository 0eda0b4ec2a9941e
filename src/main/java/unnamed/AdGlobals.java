/*
 * One shared instance is reachable under two names, and each flag it creates captures whatever
 * context holds at that moment.
 */
package unnamed;

/** Process-wide ad state: the shared context, and the store that creates boolean flags in it. */
public final class AdGlobals {
    public static final AdGlobals instance = new AdGlobals();
    public static final AdGlobals flagStore = instance;
    public Object context;

    public Flag createFlag(String key, boolean defaultValue) {
        // context must be null or an AdContext, or this cast throws ClassCastException.
        return new Flag(key, (AdContext) context, defaultValue);
    }
}

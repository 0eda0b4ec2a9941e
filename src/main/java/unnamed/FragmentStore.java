/*
 * A plain unsynchronized HashMap; findFragmentByWho returns null when nothing is stored under who.
 */
package unnamed;

import java.util.HashMap;

/** Active fragments by their who id. */
public final class FragmentStore {
    public final HashMap<String, FragmentRef> active = new HashMap<>();

    public FragmentRef findFragmentByWho(String who) {
        return active.get(who);
    }
}

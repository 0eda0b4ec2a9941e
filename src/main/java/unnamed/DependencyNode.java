/*
 * A node in a dependency graph that settles to an integer value. It holds the nodes it waits on in
 * dependencies and the listeners to notify in dependents. resolve fixes the value once and
 * notifies each dependent. onDependencyChanged runs when an input changes: once every dependency
 * is resolved, it either hands control to the owning NodeGroup (when pending) or derives its own
 * value from a single non-root dependency. reset empties both lists so the node can be wired
 * again.
 */
package unnamed;

import java.util.ArrayList;

public class DependencyNode implements DependencyListener {
    /**
     * Nodes this one waits on. onDependencyChanged does nothing until every one of them is
     * resolved.
     */
    public final ArrayList dependencies = new ArrayList();
    /**
     * Listeners that resolve notifies, and that addDependent notifies right away if the node has
     * already resolved.
     */
    public final ArrayList dependents = new ArrayList();
    public boolean done = false;
    public int margin;
    /**
     * Scales the parent node's resolved value into the margin: margin = multiplier ×
     * parentNode.resolvedValue.
     */
    public int multiplier = 1;
    public final NodeGroup owner;
    /**
     * When true, a fully resolved input set is passed to the owner instead of being resolved here.
     */
    public boolean pending = false;
    public RootNode parentNode = null;
    public boolean resolved = false;
    public int resolvedValue;
    public int spanMode = 1;
    public NodeGroup successor = null;

    public DependencyNode(NodeGroup nodeGroup) {
        this.owner = nodeGroup;
    }

    /**
     * Returns at once if any dependency is still unresolved. Otherwise it marks the node done and
     * notifies the successor. A pending node then defers to its owner. In the other case, exactly
     * one non-root dependency makes this node resolve to that dependency's value plus the margin.
     * For example, with target 100, parent 8 and multiplier 2, the margin is 16 and the node
     * resolves to 116. With no parentNode, the margin kept from before is used.
     */
    @Override
    public final void onDependencyChanged(DependencyListener other) {
        ArrayList dependencies = this.dependencies;
        int size = dependencies.size();
        int count = 0;
        for (int index = 0; index < size; index++) {
            if (!((DependencyNode) dependencies.get(index)).resolved) {
                return;
            }
        }
        this.done = true;
        DependencyListener successor = this.successor;
        if (successor != null) {
            successor.onDependencyChanged(this);
        }
        if (this.pending) {
            this.owner.onDependencyChanged(this);
            return;
        }
        int size2 = dependencies.size();
        DependencyNode target = null;
        for (int index = 0; index < size2; index++) {
            DependencyNode candidate = (DependencyNode) dependencies.get(index);
            // Root nodes are not counted, so a node tied to a root plus one other node still
            // counts as having one target.
            if (candidate instanceof RootNode) {
                continue;
            }
            count++;
            target = candidate;
        }
        // A single non-root dependency fixes this node's position relative to it.
        if (target != null && count == 1 && target.resolved) {
            RootNode rootNode = this.parentNode;
            if (rootNode != null) {
                // If the parent has not resolved yet, the method returns without resolving and
                // without the second notification to the successor.
                if (!rootNode.resolved) {
                    return;
                }
                this.margin = this.multiplier * rootNode.resolvedValue;
            }
            resolve(target.resolvedValue + this.margin);
        }
        DependencyListener successor2 = this.successor;
        if (successor2 != null) {
            successor2.onDependencyChanged(this);
        }
    }

    /**
     * If this node has already resolved, the new dependent is notified immediately, so adding it
     * late does not miss the value.
     */
    public final void addDependent(NodeGroup dependency) {
        this.dependents.add(dependency);
        if (this.resolved) {
            dependency.onDependencyChanged(dependency);
        }
    }

    /**
     * Clears the links and the resolution state, but keeps margin, multiplier, spanMode,
     * parentNode and successor.
     */
    public final void reset() {
        this.dependencies.clear();
        this.dependents.clear();
        this.resolved = false;
        this.resolvedValue = 0;
        this.done = false;
        this.pending = false;
    }

    /**
     * Only the first call takes effect. Later calls are ignored until reset, and each dependent is
     * notified with itself as the argument.
     */
    public void resolve(int value) {
        if (!this.resolved) {
            this.resolved = true;
            this.resolvedValue = value;
            ArrayList dependents = this.dependents;
            int size = dependents.size();
            for (int index = 0; index < size; index++) {
                DependencyListener dependencyListener = (DependencyListener) dependents.get(index);
                dependencyListener.onDependencyChanged(dependencyListener);
            }
        }
    }

    @Override
    public final String toString() {
        String str;
        // Produces text such as "name:mode(42) <t=2:d=1>", where t is the number of dependencies
        // and d the number of dependents.
        StringBuilder append = new StringBuilder().append(this.owner.info.name).append(":").append(StringUtils.toSpanModeName(this.spanMode)).append("(");
        if (this.resolved) {
            str = Integer.toString(this.resolvedValue);
        } else {
            str = "unresolved";
        }
        return append.append(str).append(") <t=").append(this.dependencies.size()).append(":d=").append(this.dependents.size()).append(">").toString();
    }
}

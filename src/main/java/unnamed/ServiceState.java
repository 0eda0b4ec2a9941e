/*
 * Plain mutable holder of adapter, source, task, request and counter fields, with no logic of its
 * own.
 */
package unnamed;

public final class ServiceState extends StateBase {
    public AdapterState adapterState = null;
    public SourceInfo sourceInfo = null;
    public TaskEntry primaryTask = null;
    public int index = 0;
    public int count;
    public TaskEntry secondaryTask = null;
    public PendingRequest pendingRequest = null;
}

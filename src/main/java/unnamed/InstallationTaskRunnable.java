/*
 * Runs one of two steps against an InstallationManager, picked by mode. Mode 0 reads the stored
 * entry, gives an entry with status 1 or 2 a new id and status 3, delivers it, then queues a mode
 * 1 runnable on the manager's executor. Mode 1 reads the entry, registers or refreshes it without
 * holding any lock, writes the result back, updates cachedId, and either delivers the result or
 * calls notifyFailure depending on its status. Every store read or write happens inside the static
 * LOCK monitor and a ProcessLock.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;

public final class InstallationTaskRunnable implements Runnable {
    public final int mode;
    public final InstallationManager owner;

    public InstallationTaskRunnable(InstallationManager owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        // Used as a 0/1 flag: in mode 0 it marks an entry needing a new id, in mode 1 a change
        // worth reporting.
        int i = 0;
        InstallationManager owner = this.owner;
        switch (mode) {
            case 0:
                InstallationEntry task;
                Object obj = InstallationManager.LOCK;
                synchronized (obj) {
                    AppInstance app = owner.app;
                    app.ensureActive();
                    // The lock may be null; when present it is closed in finally so a failed read
                    // or write still releases it.
                    ProcessLock lock = ProcessLock.acquire(app.context);
                    try {
                        task = owner.store.read();
                        if (task.getStatus() == 2 || task.getStatus() == 1) {
                            i = 1;
                        }
                        if (i != 0) {
                            EntryStore store = owner.store;
                            String id = owner.createId(task);
                            EntryBuilder builder = task.toBuilder();
                            builder.id = id;
                            builder.setStatus(3);
                            task = builder.build();
                            store.write(task);
                        }

                    } finally {
                        if (lock != null) {
                            lock.closeLock();
                        }
                    }
                }

                // Delivery happens after the locks are released, and mode 1 is queued after every
                // mode 0 run that does not throw.
                owner.deliverEntry(task);
                InstallationManager manager = owner;
                manager.executor.execute(new InstallationTaskRunnable(manager, 1));
                return;
            default:
                Object lockObject = InstallationManager.LOCK;
                InstallationEntry entry;
                synchronized (lockObject) {
                    AppInstance app = owner.app;
                    app.ensureActive();
                    ProcessLock lock = ProcessLock.acquire(app.context);
                    try {
                        entry = owner.store.read();
                    } finally {
                        if (lock != null) {
                            lock.closeLock();
                        }
                    }
                }

                InstallationEntry updated;
                try {
                    // Makes the checked exception catchable below.
                    if (false) {
                        throw (InstallationException) null;
                    }
                    // Entries with status 3 or 5 are registered; others are refreshed unless a
                    // non-empty token stays valid for at least another hour. Times are in seconds:
                    // issuedAt 1000 and expiresIn 7200 expire at 8200, so at 4000 the token is
                    // kept (4000 + 3600 = 7600) but at 5000 it is refreshed (8600 > 8200).
                    if (entry.getStatus() != 5 && entry.getStatus() != 3) {
                        if (!TextUtils.isEmpty(((InstallationRecord) entry).authToken)) {
                            long expiresIn = ((InstallationRecord) entry).expiresIn;
                            if (((InstallationRecord) entry).issuedAt + expiresIn >= System.currentTimeMillis() / 1000L + 3600L) {
                                // An early return writes nothing and delivers nothing.
                                return;
                            }
                        }

                        updated = owner.refreshToken(entry);
                    } else {
                        updated = owner.registerEntry(entry);
                    }
                } catch (InstallationException e) {
                    // When registration or refresh throws, the stored entry is left unchanged.
                    owner.notifyFailure();
                    return;
                }

                Object storeLock = InstallationManager.LOCK;
                synchronized (storeLock) {
                    EntryStore store = owner.store;
                    AppInstance app = owner.app;
                    app.ensureActive();
                    ProcessLock lock = ProcessLock.acquire(app.context);
                    try {
                        store.write(updated);
                    } finally {
                        if (lock != null) {
                            lock.closeLock();
                        }
                    }
                }

                InstallationManager monitor = owner;
                synchronized (monitor) {
                    // The flag is set only when the result has status 4 with a non-empty id and
                    // either the id changed or the previous status was not 4.
                    if (updated.getStatus() == 4 && !TextUtils.isEmpty(((InstallationRecord) updated).id)) {
                        if (!TextUtils.equals(((InstallationRecord) entry).id, ((InstallationRecord) updated).id)) {
                            i = 1;
                        } else if (entry.getStatus() != 4) {
                            i = 1;
                        }
                    }

                    if (i != 0) {
                        Iterator iterator = owner.listeners.iterator();
                        if (iterator.hasNext()) {
                            if (iterator.next() == null) {
                                throw null;
                            }
                            throw new ClassCastException();
                        }
                    }
                }

                if (updated.getStatus() == 4) {
                    String id = ((InstallationRecord) updated).id;
                    InstallationManager holder = owner;
                    synchronized (holder) {
                        // cachedId is written under the manager's own monitor, matching the
                        // monitor used just above.
                        holder.cachedId = id;
                    }
                }

                // Status 5, 1 or 2 ends in notifyFailure; any other status is delivered to the
                // manager.
                if (updated.getStatus() == 5) {
                    new InstallationException();
                    owner.notifyFailure();
                    return;
                } else if (updated.getStatus() != 2 && updated.getStatus() != 1) {
                    owner.deliverEntry(updated);
                    return;
                } else {
                    new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.");
                    owner.notifyFailure();
                    return;
                }
        }
    }
}

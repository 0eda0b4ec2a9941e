/*
 * Abstract stored installation that exposes its status code and a builder copy of itself for
 * producing changed entries.
 */
package unnamed;

/**
 * The stored installation. Status: 1 or 2 no id yet, 3 id not registered, 4 registered, 5 failed.
 */
public abstract class InstallationEntry {
    public abstract int getStatus();

    public abstract EntryBuilder toBuilder();
}

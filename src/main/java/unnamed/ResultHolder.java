/*
 * Holds details and name info; toString returns only the name and fails when nameInfo is null.
 */
package unnamed;

public final class ResultHolder {
    public Details details;

    public NameInfo nameInfo;

    @Override
    public final String toString() {
        return this.nameInfo.name;
    }
}

/*
 * A single getter supplying ModelExtras for default view model creation.
 */
package unnamed;

public interface ExtrasProvider {
    ModelExtras getDefaultViewModelCreationExtras();
}

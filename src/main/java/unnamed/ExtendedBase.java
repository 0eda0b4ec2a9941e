/*
 * Subclass of NeighborService that adds no members and overrides nothing.
 */
package unnamed;

public class ExtendedBase extends NeighborService {

}

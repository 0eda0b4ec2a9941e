/*
 * Marker interface with no methods; EventSourceImpl implements it.
 */
package unnamed;

public interface EventSource {
}

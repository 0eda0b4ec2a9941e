/*
 * Lists the wire types; STRING is the only one.
 */
package unnamed;

/** The wire type of a map entry's key or value. */
public enum ValueType {
    STRING
}

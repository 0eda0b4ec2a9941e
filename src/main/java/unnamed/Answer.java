/*
 * Two constants; their declaration order gives YES ordinal 0 and NO ordinal 1.
 */
package unnamed;

/** A yes-or-no setting. */
public enum Answer {
    YES,
    NO
}

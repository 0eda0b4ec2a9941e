/*
 * Declares no members beyond those of KeyParams.
 */
package unnamed;

public class SphincsKeyParams extends KeyParams {
}

/*
 * A mutable holder of the private key's parts, with public fields and no checks that n, k and the
 * parts agree.
 */
package unnamed;

/** The parts of a McEliece private key: code length n, dimension k, field, polynomial, permutations, matrix. */
public class McElieceKeyParams {
    public int n;
    public int k;
    public KeyField field;
    public KeyPolynomial polynomial;
    public KeyPermutation permutation1;
    public KeyPermutation permutation2;
    public KeyMatrix matrix;
}

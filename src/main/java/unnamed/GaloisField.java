/*
 * Power and log tables are precomputed at construction, so multiply and inverse become table
 * lookups. GaloisPolynomial relies on zero, on one and on buildMonomial for its results.
 */
package unnamed;

/** The field GF(size) used by Reed-Solomon codes, with exp/log tables. */
public final class GaloisField {
    /** GF(256) with primitive 0x011D, generator base 0. */
    public static final GaloisField DEFAULT = new GaloisField(0x011D, 256, 0);

    public final int[] expTable;
    public final int[] logTable;
    public final int size;
    public final int generatorBase;
    public final GaloisPolynomial zero;
    public final GaloisPolynomial one;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        // Each step doubles x, and once x reaches size it is reduced by the primitive; for
        // DEFAULT, exp[0..7] are 1, 2, 4 … 128, and exp[8] is the first reduced value.
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) x = (x ^ primitive) & (size - 1);
        }
        // Inverts the table for the size-1 nonzero powers; logTable[0] is never read, because
        // multiply and inverse handle zero first.
        for (int i = 0; i < size - 1; i++) logTable[expTable[i]] = i;
        zero = new GaloisPolynomial(this, new int[]{0});
        one = new GaloisPolynomial(this, new int[]{1});
    }

    public GaloisPolynomial buildMonomial(int degree, int coefficient) {
        if (degree < 0) throw new IllegalArgumentException();
        if (coefficient == 0) return zero;
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GaloisPolynomial(this, coefficients);
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) return 0;
        // Exponents wrap at size-1, the number of nonzero elements.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    public int inverse(int a) {
        if (a == 0) throw new ArithmeticException();
        return expTable[size - logTable[a] - 1];
    }
}

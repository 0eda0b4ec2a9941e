/*
 * Each operation builds a new polynomial. Addition is the XOR of aligned coefficients, and a
 * product sums the field products term by term. The constructor drops leading zeros, and degree
 * and isZero both depend on that.
 */
package unnamed;

/** A polynomial over a GaloisField; coefficients run from the highest degree down. */
public final class GaloisPolynomial {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPolynomial(GaloisField field, int[] coefficients) {
        this.field = field;
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) first++;
        this.coefficients = first == 0 ? coefficients : java.util.Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    public int degree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        // This works because normalization leaves a zero leading coefficient only in [0].
        return coefficients[0] == 0;
    }

    /** The coefficient of x^degree. */
    public int coefficient(int degree) {
        // For [3,1], coefficient(0) is 1 and coefficient(1) is 3.
        return coefficients[coefficients.length - 1 - degree];
    }

    public int evaluateAt(int a) {
        int result = 0;
        // Uses Horner's rule, starting from the highest coefficient; field addition is XOR.
        for (int c : coefficients) result = field.multiply(a, result) ^ c;
        return result;
    }

    public GaloisPolynomial addOrSubtract(GaloisPolynomial other) {
        if (isZero()) return other;
        if (other.isZero()) return this;
        int[] small = coefficients, large = other.coefficients;
        if (small.length > large.length) {
            int[] t = small;
            small = large;
            large = t;
        }
        int[] sum = new int[large.length];
        int diff = large.length - small.length;
        System.arraycopy(large, 0, sum, 0, diff);
        // The shorter polynomial is aligned to the low-degree end: [1,2,3] plus [5,6] gives [1,
        // 2^5, 3^6] = [1,7,5].
        for (int i = diff; i < large.length; i++) sum[i] = small[i - diff] ^ large[i];
        return new GaloisPolynomial(field, sum);
    }

    public GaloisPolynomial multiply(GaloisPolynomial other) {
        if (isZero() || other.isZero()) return field.zero;
        int[] product = new int[coefficients.length + other.coefficients.length - 1];
        for (int i = 0; i < coefficients.length; i++) {
            for (int j = 0; j < other.coefficients.length; j++) {
                // XOR accumulates every pair of terms whose degrees add up to the same power.
                product[i + j] ^= field.multiply(coefficients[i], other.coefficients[j]);
            }
        }
        return new GaloisPolynomial(field, product);
    }

    public GaloisPolynomial multiplyScalar(int scalar) {
        if (scalar == 0) return field.zero;
        int[] product = new int[coefficients.length];
        for (int i = 0; i < product.length; i++) product[i] = field.multiply(coefficients[i], scalar);
        return new GaloisPolynomial(field, product);
    }

    public GaloisPolynomial multiplyByMonomial(int degree, int coefficient) {
        if (coefficient == 0) return field.zero;
        // The extra trailing zeros shift each term up by degree: [3,1] times c·x gives [3·c, 1·c,
        // 0].
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) product[i] = field.multiply(coefficients[i], coefficient);
        return new GaloisPolynomial(field, product);
    }

    @Override
    public String toString() {
        return java.util.Arrays.toString(coefficients);
    }
}

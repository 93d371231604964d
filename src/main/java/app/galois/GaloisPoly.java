/*
 * Represents a polynomial over a GaloisField as a coefficient array, highest degree first. Leading
 * zeros are stripped on construction, so only the zero polynomial has a zero at index 0. add
 * combines two polynomials of the same field by XOR, and multiplyByMonomial scales and shifts one.
 * toString prints coefficients as powers of a, using the field's log table. Every result is either
 * an existing instance or built through the constructor, which keeps that form.
 */
package app.galois;

/**
 * Galois Field 이 클래스는 다항식을 만들수 있습니다.
 */
public final class GaloisPoly {

    /**
     * Index 0 holds the highest-degree term, and the last entry is the constant term.
     */
    public final int[] coefficients;
    public final GaloisField field;

    public GaloisPoly(GaloisField field, int[] coefficients) {

        // An empty array is rejected, since isZero and toString both read index 0.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        // Example: {0, 0, 5, 1} becomes {5, 1}, and {0, 0} becomes {0}. Arrays with a nonzero
        // lead, or of length one, are kept by reference rather than copied, so later writes to the
        // caller's array show through.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // 앞쪽의 0 계수를 제거합니다.
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0,
                                 this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }


    public GaloisPoly add(GaloisPoly other) {//값추가함수
        if (!field.equals(other.field)) {//field가 같은 것을 확인함
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // Adding zero returns the other operand itself rather than a new instance.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }

        int[] smallerCoefficients = coefficients;
        int[] largerCoefficients = other.coefficients;
        // The shorter array is aligned to the low-degree end of the longer one, and the longer
        // one's extra high terms are copied unchanged.
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // 최대 계수를 복사하고 나머지를 계산합니다.
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

        // Example: {1, 2, 3} plus {5, 6} has lengthDiff 1, so the result is {1, 2^5, 3^6} = {1, 7,
        // 5}.
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            // GF(2^n)에서는 덧셈과 뺄셈 모두 XOR입니다.
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }

        // Equal leading terms cancel: {3, 1} plus {3, 2} gives {0, 3}, which the constructor trims
        // to {3}.
        return new GaloisPoly(field, sumDiff);
    }


    /**
     * Returns this polynomial times coefficient·x^degree. Each coefficient is multiplied in the
     * field, and degree zeros are appended as new low terms; for example, {1, 2} with degree 2 and
     * coefficient 1 gives {1, 2, 0, 0}.
     */
    public GaloisPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        // A zero coefficient returns the field's shared zero polynomial, whatever the degree.
        if (coefficient == 0) {
            return field.zero;
        }
        int size = coefficients.length;
        int[] product = new int[size + degree];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GaloisPoly(field, product);
    }




    @Override
    public String toString() {
        if (isZero()) {
            return "0";
        }//0 다항식이면 "0"을 리턴
        StringBuilder result = new StringBuilder(8 * (coefficients.length - 1));
        // Walks from the highest degree down. A coefficient of 1 is omitted except on the constant
        // term, and other coefficients print as a^k, where k is the field log. In GF(16), {1, 0,
        // 3} prints as x^2 + a^4.
        for (int degree = coefficients.length - 1; degree >= 0; degree--) {
            int coefficient = coefficients[coefficients.length - 1 - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    if (degree == coefficients.length - 1) {
                        result.append("-");
                    } else {
                        result.append(" - ");
                    }
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0) {
                        result.append(" + ");
                    }
                }
                if (degree == 0 || coefficient != 1) {
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    int alphaPower = field.logTable[coefficient];

                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }

    /**
     * Relies on the constructor's trimming: index 0 is zero only for the zero polynomial.
     */
    public boolean isZero() {
        return coefficients[0] == 0;
    }
}

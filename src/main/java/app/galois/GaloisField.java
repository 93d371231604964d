/*
 * Builds power and logarithm tables for a binary extension field from a reduction polynomial and a
 * size, then multiplies field elements through those tables. The predefined fields are shared
 * constants. GaloisPoly uses the tables for coefficient products and for printing, and uses zero
 * as its shared zero polynomial.
 */
package app.galois;

import androidx.activity.e;

/**
 * 이것은 Galois Field(GF)를 계산하고 연산하기 위한 클래스입니다.
 */
public final class GaloisField {

    public static final GaloisField FIELD_64 = new GaloisField(0x43, 64, 1), FIELD_16 = new GaloisField(0x13, 16, 1), FIELD_1024 = new GaloisField(0x409, 1024, 1), FIELD_4096 = new GaloisField(0x1069, 4096, 1), FIELD_256 = new GaloisField(0x11d, 256, 0), FIELD_256_ALT = new GaloisField(0x12d, 256, 1);
    public final int generatorBase;
    public final GaloisPoly zero;
    public final int[] logTable;// 로그 테이블입니다.
    public final int[] expTable;// 지수 테이블입니다.
    public final int primitivePoly;// 원시 다항식

    public final int size; //전체 길이

    public GaloisField(int primitivePoly, int size, int generatorBase) {
        this.primitivePoly = primitivePoly;
        this.size = size;//전체 길이
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];

        // x walks the powers of the generator: doubling shifts it left, and once it reaches size
        // the polynomial is XORed in and the result masked. In FIELD_16, 8 doubles to 16, 16 ^
        // 0x13 is 0x03, masked to 3, so expTable[4] is 3.
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;  // x = x * 2; 우리는 각 패스에서 2의 거듭제곱을 계산합니다
            if (x >= size) {
                x ^= primitivePoly;
                x &= size - 1;
            }
        }
        // Only the first size-1 powers are inverted, and logTable[0] keeps its default 0. multiply
        // never reads it, because zero operands return early.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GaloisPoly(this, new int[]{0});
        new GaloisPoly(this, new int[]{1});
    }


    @Override
    public String toString() {//문자열 생성
        return e.f(new StringBuilder("GF(0x").append(Integer.toHexString(primitivePoly)).append(
                ','), size, ')');
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Exponents add modulo size-1. In FIELD_16, multiply(2, 8) is expTable[(1 + 3) % 15],
        // which is 3.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }


}

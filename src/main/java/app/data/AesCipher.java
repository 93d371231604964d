/*
 * Encrypts text with AES in CBC mode with PKCS5 padding, using the key and IV fixed at
 * construction, and returns the ciphertext as Base64. Each encrypt call builds a fresh Cipher, so
 * an instance keeps no cipher state between calls and needs no call order. Any failure, checked or
 * unchecked, reaches the caller unchanged through sneakyThrow.
 */
package app.data;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

public final class AesCipher {
    @NotNull
    public final IvParameterSpec iv;
    @NotNull
    public final SecretKeySpec key;

    public AesCipher(@NotNull IvParameterSpec ivParameterSpec, @NotNull SecretKeySpec secretKeySpec) {
        Intrinsics.checkNotNullParameter(ivParameterSpec, "ivector");
        Intrinsics.checkNotNullParameter(secretKeySpec, "secret");
        this.iv = ivParameterSpec;
        this.key = secretKeySpec;
    }

    @NotNull
    public final String encrypt(@NotNull String text) {
        try {
            Intrinsics.checkNotNullParameter(text, "text");
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            instance.init(1, this.key, this.iv);
            byte[] bytes = text.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] encrypted = instance.doFinal(bytes);
            Intrinsics.checkNotNullExpressionValue(encrypted, "this");
            // Flag 0 is Base64.DEFAULT, which wraps the output into lines and ends it with a
            // newline, so callers that compare or embed the result must allow for those
            // characters.
            String encodeToString = Base64.encodeToString(encrypted, 0);
            Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(\n        \u2026 Base64.DEFAULT\n        )");
            return encodeToString;
        } catch (Throwable thrown) {
            // sneakyThrow always throws by itself, so this outer throw is never reached; it exists
            // only so the compiler sees every path end.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

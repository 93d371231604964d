/*
 * Reads the app's own signing certificates from the package manager and turns each into a SHA-1
 * digest string. The certificate source is picked by Android release. Any exception during lookup
 * or hashing ends in an empty list rather than propagating.
 */
package app.di;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import app.data.DataUtilsKt;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class PackageSignatures {

    /**
     * Returns the hex encoded SHA-1 digests of the app's signing certificates,
     * or an empty list if they cannot be read.
     */
    @NotNull
    public static List<String> getAppSignatures(@NotNull Context context) {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            // index is shared by whichever single loop runs, starting at 0.
            int index = 0;
            ArrayList<String> list;
            // API 28 (P) added SigningInfo and GET_SIGNING_CERTIFICATES; older releases fill only
            // the signatures field.
            if (sdkInt >= Build.VERSION_CODES.P) {
                SigningInfo signingInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                // The multi-signer case hashes the current signers; the single-signer case hashes
                // the signing certificate history instead, so a key rotated once gives two
                // entries.
                if (signingInfo.hasMultipleSigners()) {
                    Signature[] apkContentsSigners = signingInfo.getApkContentsSigners();
                    list = new ArrayList<>(apkContentsSigners.length);
                    int length = apkContentsSigners.length;
                    for (; index < length; index++) {
                        Signature signature = apkContentsSigners[index];
                        // A fresh MessageDigest for each certificate; each SHA-1 digest is 20
                        // bytes before toHex.
                        MessageDigest digest = MessageDigest.getInstance("SHA1");
                        digest.update(signature.toByteArray());
                        byte[] bytes = digest.digest();
                        list.add(DataUtilsKt.toHex(bytes));
                    }
                } else {
                    Signature[] signingCertificateHistory = signingInfo.getSigningCertificateHistory();
                    list = new ArrayList<>(signingCertificateHistory.length);
                    int length = signingCertificateHistory.length;
                    for (; index < length; index++) {
                        Signature signature = signingCertificateHistory[index];
                        MessageDigest digest = MessageDigest.getInstance("SHA1");
                        digest.update(signature.toByteArray());
                        byte[] bytes = digest.digest();
                        list.add(DataUtilsKt.toHex(bytes));
                    }
                }
            } else {
                Signature[] signatures = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
                list = new ArrayList<>(signatures.length);
                int length = signatures.length;
                for (; index < length; index++) {
                    Signature signature = signatures[index];
                    MessageDigest digest = MessageDigest.getInstance("SHA1");
                    digest.update(signature.toByteArray());
                    byte[] bytes = digest.digest();
                    list.add(DataUtilsKt.toHex(bytes));
                }
            }
            return list;
        } catch (Exception e) {
            return CollectionsKt.emptyList();
        }
    }
}

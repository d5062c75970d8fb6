/*
 * Checks the running app's debuggable flag, its signing certificate and the proxy settings, and
 * can end its own process. isTampered consults isDebuggable first, then looks up the signing
 * certificate of a fixed package and compares its hashCode with a constant, and finally reads the
 * HTTP proxy system properties. killSelf does not depend on these checks and runs only when
 * called.
 */
package net.jalvovia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.dirror.music.App;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"StaticFieldLeak"})
public final class AppIntegrity {
    public static final AppIntegrity INSTANCE = null;
    public static final Context appContext = App.Companion.getContext();

    public static final boolean isDebuggable() {
        // Bit 2 of ApplicationInfo.flags is FLAG_DEBUGGABLE, so this is true only for builds
        // marked debuggable.
        return (appContext.getApplicationInfo().flags & 2) != 0;
    }

    // True for debuggable builds, or when the signing certificate hash matches and no HTTP proxy is set.
    public static final boolean isTampered() {
        if(isDebuggable()) {
            return true;
        }
        PackageManager packageManager = App.Companion.getContext().getPackageManager();
        int hashCode;

        try {
            Signature signature;
            // API 28 and later read signers from signingInfo, and older releases use the
            // signatures array; both paths take only the first signer.
            if(Build.VERSION.SDK_INT >= 28) {
                PackageInfo packageInfo = packageManager.getPackageInfo("com.example.tunefree", PackageManager.GET_SIGNING_CERTIFICATES);
                Intrinsics.checkNotNullExpressionValue(packageInfo, "packageManager.getPackag…GET_SIGNING_CERTIFICATES)");
                signature = packageInfo.signingInfo.getApkContentsSigners()[0];
            } else {
                PackageInfo packageInfo = packageManager.getPackageInfo("com.example.tunefree", PackageManager.GET_SIGNATURES);
                Intrinsics.checkNotNullExpressionValue(packageInfo, "packageManager.getPackag…geManager.GET_SIGNATURES)");
                signature = packageInfo.signatures[0];
            }
            hashCode = signature.hashCode();
        } catch (Exception e) {
            e.printStackTrace();
            // Any lookup failure, such as the package not being installed, leaves the hash at 0,
            // which fails the comparison below and makes the result false.
            hashCode = 0;
        }

        // Expected hash of the signing certificate
        if(hashCode != -1855994963) {
            return false;
        }

        return System.getProperty("http.proxyHost") == null && System.getProperty("http.proxyPort") == null;
    }

    public static final void killSelf() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

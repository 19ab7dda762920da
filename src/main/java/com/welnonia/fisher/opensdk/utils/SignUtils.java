/*
 * Asks the package manager whether a package is installed and signed, using the context set by
 * Channel.init.
 */
package com.welnonia.fisher.opensdk.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.welnonia.fisher.opensdk.channel.Channel;

public class SignUtils {
    /** 判断是否签名: true when the package is installed and carries at least one signature. */
    public static boolean isSigned(String packageName) {
        try {
            // Channel.init must run first; otherwise getContext returns null and this line throws.
            PackageInfo info = Channel.getContext().getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return info.signatures != null && info.signatures.length > 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

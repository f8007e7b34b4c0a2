/*
 * Callable that collects context and module details into a ModuleInfo. It reads the context check
 * flag, the instant-app state, the configured version name, DeviceInfo availability, the app's
 * target SDK level and the results of DynamiteModule.b and DynamiteModule.a for the ads dynamite
 * module. All seven values are passed to the constructor in that order.
 */
package ads.internal.glue;

import android.content.pm.ApplicationInfo;

import ads.core.AdServices;
import ads.core.util.AdUtil;
import ads.core.util.DeviceInfo;
import common.wrappers.ContextChecks;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.concurrent.Callable;

public final class ModuleInfoCallable implements Callable {
    public final ModuleInfoSource input;

    public ModuleInfoCallable(ModuleInfoSource input) {
        this.input = input;
    }

    @Override
    public final Object call() {
        ModuleInfoSource input = this.input;
        boolean s = ContextChecks.forContext(input.context).isEnabled();
        AdUtil util = AdServices.instance.util;
        boolean isInstantApp = AdUtil.isInstantApp(input.context);
        String field = input.adConfig.versionName;
        DeviceInfo deviceInfo = AdServices.instance.deviceInfo;
        boolean isAutoAdsWebviewEnabled = DeviceInfo.isAvailable();
        AdUtil adUtil = AdServices.instance.util;
        ApplicationInfo applicationInfo = input.context.getApplicationInfo();
        // A null ApplicationInfo yields a target level of 0 instead of failing.
        int targetApiLevel = applicationInfo == null ? 0 : applicationInfo.targetSdkVersion;
        int remoteModuleVersion = DynamiteModule.b(input.context, "com.google.android.gms.ads.dynamite");
        int localModuleVersion = DynamiteModule.a(input.context, "com.google.android.gms.ads.dynamite");
        return new ModuleInfo(
                s,
                isInstantApp,
                field,
                isAutoAdsWebviewEnabled,
                targetApiLevel,
                remoteModuleVersion,
                localModuleVersion);
    }
}

/*
 * Supplies a value for DeviceMetadataProviderImpl. Mode 0 returns computeMetadata for the
 * provider, and any other mode returns the app's own version name, read through the
 * PackageManager.
 */
package devicemetadata;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import kotlin.jvm.functions.Function0;

import sk.o2.device.DeviceMetadataProviderImpl;

public final class DeviceMetadataSupplier implements Function0 {

    public final int mode;
    public final DeviceMetadataProviderImpl provider;

    public DeviceMetadataSupplier(DeviceMetadataProviderImpl provider, int mode) {
        this.mode = mode;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return DeviceMetadataProviderImpl.computeMetadata(provider);
            default:
                DeviceMetadataProviderImpl provider = this.provider;
                // str stays null if the lookup below throws or finds no version name.
                String str = null;
                try {
                    // Looks up this app's own package by name; if the lookup fails,
                    // NameNotFoundException is caught and ignored.
                    PackageInfo packageInfo = provider.context.getPackageManager().getPackageInfo(provider.context.getPackageName(), 1);
                    str = packageInfo.versionName;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                // Falls back to "-1L" when the version name is unavailable.
                return str == null ? "-1L" : str;
        }
    }
}

/*
 * Decides which names a directory listing keeps, chosen by kind: 0 returns the result of
 * FileTelemetryStorage.a(file, str), 1 keeps names starting with "event", and any other kind also
 * drops names ending in "_".
 */
package app.telemetry;

import com.dorsalin.sdk.telemetry.storage.FileTelemetryStorage;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class TelemetryFileFilter implements FilenameFilter {

    // Selects which of the filter variants accept() applies.
    public final int kind;

    public TelemetryFileFilter(int i) {
        this.kind = i;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        switch (this.kind) {
            case 0:
                return FileTelemetryStorage.a(file, str);
            case 1:
                Charset charset = CrashlyticsReportPersistence.e;
                return str.startsWith("event");
            default:
                Charset charset2 = CrashlyticsReportPersistence.e;
                // Example: "event7" is accepted, while "event7_" is accepted by kind 1 but
                // rejected here.
                return str.startsWith("event") && !str.endsWith("_");
        }
    }
}

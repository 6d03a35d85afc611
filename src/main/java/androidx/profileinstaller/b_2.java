/*
 * Runnable with two modes. Mode 0 hands the work to a background thread by submitting a mode-1
 * copy with the same context. Any other mode calls ProfileInstaller.b with that context, a new
 * executor and the default diagnostics callback.
 */
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class b_2 implements Runnable {
    public final int w;
    public final Context x;

    public b_2(Context context, int mode) {
        this.w = mode;
        this.x = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.w) {
            // Core size 0, maximum 1 and an unbounded queue give at most one worker thread, which
            // does not stay alive once idle.
            case 0:
                // Moves the work onto a single background thread.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new b_2(this.x, 1));
                break;
            default:
                androidx.arch.core.executor.a_2 executor = new androidx.arch.core.executor.a_2(1);
                ProfileInstaller.DiagnosticsCallback diagnosticsCallback = ProfileInstaller.a;
                ProfileInstaller.b(this.x, executor, diagnosticsCallback, false);
                break;
        }
    }
}

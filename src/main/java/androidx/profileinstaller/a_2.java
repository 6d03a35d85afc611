/*
 * Frame callback that, when a frame arrives, posts a mode-0 b_2 on the main looper after a
 * randomized delay.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.Random;

public final class a_2 implements Choreographer.FrameCallback {
    public final Context w;

    public a_2(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.w = context;
    }

    public final void doFrame(long frameTimeNanos) {
        Handler handler;
        if (Build.VERSION.SDK_INT >= 28) {
            handler = ProfileInstallerInitializer.Handler28Impl.a(Looper.getMainLooper());
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
        // range is always 1000, so nextInt yields 0 to 999 and the delay falls between 5000 and
        // 5999 ms.
        int range = Math.max(1000, 1);
        Random random = new Random();
        // Starts the work after a delay of 5 to 6 seconds.
        handler.postDelayed(new b_2(this.w, 0), 5000 + random.nextInt(range));
    }
}

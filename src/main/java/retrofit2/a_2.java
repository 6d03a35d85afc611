/*
 * Runnable that delivers one outcome of a call to a Retrofit Callback, in a form that can be
 * handed to an executor. z holds either a Response or a Throwable, chosen by w. Both branches pass
 * the ExecutorCallbackCall obtained from x.b to the callback as the call.
 */
package retrofit2;

import java.io.IOException;

public final class a_2 implements Runnable {
    public final int w;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 x;
    public final Callback y;
    public final Object z;

    public a_2(DefaultCallAdapterFactory$ExecutorCallbackCall$1 outerCallback, Callback callback, Object value, int mode) {
        w = mode;
        x = outerCallback;
        y = callback;
        z = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 delivers a response, any other mode delivers a failure
        switch (w) {
            case 0: {
                Response response = (Response) this.z;
                DefaultCallAdapterFactory.ExecutorCallbackCall executorCallbackCall = x.b;
                // The check happens when the runnable runs. If delegate.D() returns true, the
                // callback gets onFailure with an IOException "Canceled" instead of the response.
                boolean canceled = executorCallbackCall.delegate.D();
                Callback callback = this.y;
                if (canceled) {
                    callback.onFailure(executorCallbackCall, new IOException("Canceled"));
                } else {
                    callback.onResponse(executorCallbackCall, response);
                }
                return;
            }
            default: {
                Throwable throwable = (Throwable) this.z;
                DefaultCallAdapterFactory.ExecutorCallbackCall executorCallbackCall = x.b;
                // A failure is passed on as is, with no check of delegate.D().
                this.y.onFailure(executorCallbackCall, throwable);
                return;
            }
        }
    }
}

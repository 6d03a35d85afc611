/*
 * Runs the stored install request by calling its manager's a with the request's params and
 * callback, passing false.
 */
package sdk.callbacks;

public final class InstallRequestRunnable implements Runnable {
    public final InstallRequest request;

    public InstallRequestRunnable(InstallRequest request) {
        this.request = request;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.request.manager.a(this.request.params, this.request.callback, false);
    }
}

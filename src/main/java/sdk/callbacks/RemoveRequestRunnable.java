/*
 * Runs the stored remove request by calling its manager's c with the request's params and
 * callback, passing false.
 */
package sdk.callbacks;

public final class RemoveRequestRunnable implements Runnable {
    public final RemoveRequest request;

    public RemoveRequestRunnable(RemoveRequest removeRequest) {
        this.request = removeRequest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.request.manager.c(this.request.params, this.request.callback, false);
    }
}

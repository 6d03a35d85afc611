/*
 * Pipeline stage that releases the detection executor given to its constructor when the pipeline
 * is closed. close picks its path from the executor's runtime type. An AutoCloseable is closed
 * directly, and a plain ExecutorService is shut down and drained. Anything else is rejected.
 */
package com.bribetra.dot.capture;

import com.bribetra.dot.detection.ExecutorHandle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

public final class ExecutorCloser<IMAGE, DETECTOR_RESULT, DETECTION, RESULT> implements PipelineStage<IMAGE, DETECTION, RESULT> {
    public final ExecutorHandle executor;

    public ExecutorCloser(ExecutorHandle executor) {
        int parseInt = Integer.parseInt("-51");
        byte b = (byte) (parseInt + 161);
        byte b1 = (byte) (parseInt + 156);
        byte b2 = (byte) (parseInt + 152);
        byte b3 = (byte) (parseInt + 166);
        byte b4 = (byte) (parseInt + 167);
        StringsKt.q(new byte[]{(byte) (parseInt + 160), (byte) (parseInt + 148), (byte) (parseInt + 154), b, b1,
                (byte) (parseInt + 153), (byte) (parseInt + 120), (byte) (parseInt + 172), b2, (byte) (parseInt + 127),
                b1, (byte) (parseInt + 169), b2, b, b2, b3, b3, (byte) (parseInt + 118), (byte) (parseInt + 162), b, b4,
                b2, (byte) (parseInt + 171), b4});
        this.executor = executor;
    }

    // Shuts a plain executor down and waits for it; an interrupt while waiting forces shutdownNow
    // and is restored on the current thread afterwards.
    @Override
    public void close() {
        ExecutorHandle executor = this.executor;
        // An AutoCloseable handle manages its own shutdown, so none of the waiting below runs for
        // it.
        if (executor instanceof AutoCloseable) {
            executor.close();
            return;
        }
        // A handle that is neither AutoCloseable nor an ExecutorService cannot be shut down here
        // and fails with IllegalArgumentException.
        if (!((Object) executor instanceof ExecutorService)) {
            throw new IllegalArgumentException();
        }
        ExecutorService executorService = (ExecutorService) (Object) executor;
        // The common ForkJoinPool is shared by the whole process and is not affected by shutdown,
        // so it is left alone. An already terminated service needs no work.
        if (executorService == ForkJoinPool.commonPool() || executorService.isTerminated()) {
            return;
        }
        executorService.shutdown();
        boolean interrupted = false;
        boolean terminated = false;
        // awaitTermination returns false after each day-long wait, so the loop keeps waiting and
        // close returns only once the service has terminated.
        while (!terminated) {
            try {
                terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                // Only the first interrupt triggers shutdownNow. Later ones just keep the loop
                // waiting, and the flag means the interrupt is restored once at the end.
                if (!interrupted) {
                    executorService.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}

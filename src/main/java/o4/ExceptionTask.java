package o4;

import c5.r_2;

/**
 * Answers the callback with the error of an unexpected failure: its message, else its toString.
 */
public final class ExceptionTask implements Runnable {
    public final r_2 callback;
    public final Exception exception;

    public ExceptionTask(r_2 callback, Exception exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public final void run() {
        String message = this.exception.getMessage();
        this.callback.l("error", message == null ? this.exception.toString() : message, null);
    }
}

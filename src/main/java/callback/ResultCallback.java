package callback;

import androidx.annotation.Nullable;

/**
 * Result of a background job: success flag, message and the produced object.
 */
public interface ResultCallback {

    /**
     * data may be null; its type depends on the job that reports.
     */
    void onResult(boolean success, String msg, @Nullable Object data);
}

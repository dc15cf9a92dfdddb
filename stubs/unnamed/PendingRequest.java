package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Play services' messaging request base, not served under this form: a request that a
 * response completes, its result handed on to a TaskCompletionSource.
 */
public abstract class PendingRequest<T> {
    public final int id;
    public final int what;
    public final Bundle data;
    public final TaskCompletionSource<T> result = new TaskCompletionSource<>();

    public PendingRequest(int id, int what, Bundle data) {
        this.id = id;
        this.what = what;
        this.data = data;
    }

    public abstract void handleResponse(Bundle response);

    public abstract boolean isOneWay();

    public final void complete(T value) {
        result.setResult(value);
    }
}

/*
 * Wraps a Bundle-based pending request that expects a reply. handleResponse unwraps the nested
 * "data" bundle, uses Bundle.EMPTY when it is absent, and completes the request with the result.
 */
package unnamed;

import android.os.Bundle;

public final class BundleRequest extends PendingRequest<Bundle>
{
	public BundleRequest(final int id, final int what, final Bundle data) {
		super(id, 1, data);
	}
	
	@Override
	public final void handleResponse(final Bundle bundle) {
		Bundle bundle2 = bundle.getBundle("data");
		if (bundle2 == null) {
			bundle2 = Bundle.EMPTY;
		}
		this.complete(bundle2);
	}
	
	@Override
	public final boolean isOneWay() {
		return false;
	}
}

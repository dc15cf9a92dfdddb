/*
 * A Provider that ignores its module and returns null from every get call.
 */
package unnamed;

import javax.inject.Provider;

public final class NullValueFactory implements Provider
{
	public NullValueFactory(final ProviderModule module) {}
	
	@Override
	public final Object get() {
		return null;
	}
}

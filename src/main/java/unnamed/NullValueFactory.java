package unnamed;

public final class NullValueFactory implements ValueProvider
{
	public NullValueFactory(final ProviderModule module) {}
	
	@Override
	public final Object get() {
		return null;
	}
}

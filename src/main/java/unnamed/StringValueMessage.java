/*
 * A one-field lite message holding a string. setValue stores the string and sets presence bit 1,
 * and dynamicMethod serves the runtime's instance, builder, message-info and default lookups.
 */
package unnamed;

public final class StringValueMessage extends LiteMessage<StringValueMessage, StringValueMessageBuilder> implements LiteMessageOrBuilder
{
	private static final StringValueMessage zzf;
	private int zzb;
	private String zze = "";
	public static StringValueMessageBuilder newBuilder() {
		return StringValueMessage.zzf.createBuilder();
	}
	public static StringValueMessage getDefaultInstance() {
		return StringValueMessage.zzf;
	}
	public static void setValue(final StringValueMessage message, final String zze) {
		message.zzb |= 1;
		message.zze = zze;
	}
	@Override
	public final Object dynamicMethod(final int n, final Object o, final Object o2) {
		switch (n) {
			case 1: {
				// Initialization is reported as 1 on every call, and the default case ignores its
				// arguments instead of caching a state.
				return (byte)1;
			}
			case 3: {
				final Object[] fields = { "", "" };
				return LiteMessage.newMessageInfo(StringValueMessage.zzf, "", fields);
			}
			case 4: {
				return new StringValueMessage();
			}
			case 5: {
				return new StringValueMessageBuilder(null);
			}
			case 6: {
				return StringValueMessage.zzf;
			}
			default: {
				return null;
			}
		}
	}
	
	static {
		// Assigns and registers the default in one expression during class initialization, so zzf
		// is set before newBuilder can use it.
		LiteMessage.registerDefaultInstance(StringValueMessage.class, zzf = new StringValueMessage());
	}
}

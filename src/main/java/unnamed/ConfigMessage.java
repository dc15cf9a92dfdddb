/*
 * A protobuf-lite style message whose static setters write fields of a given instance and record
 * each field's presence as a bit in zzb. One shared default instance is created and registered in
 * the static block. Repeated fields start as the default's immutable empty list and are swapped
 * for a mutable copy on the first add. dynamicMethod answers the runtime's numbered requests:
 * initialization state, message info, new instance, new builder and default instance.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzesf;
import com.google.android.gms.internal.ads.zzewo;
import com.google.android.gms.internal.ads.zzexj;

import java.util.List;

public final class ConfigMessage extends LiteMessage<ConfigMessage, ConfigMessageBuilder> implements LiteMessageOrBuilder
{
	/**
	 * Shared default instance: newBuilder builds from it, clearExtraText restores its zzl value,
	 * and dynamicMethod case 6 returns it.
	 */
	private static final ConfigMessage zzx = new ConfigMessage();
	private int zzb;
	private int zze;
	private int zzf;
	private StringValueMessage zzj;
	private ConfigDetails zzm;
	private boolean zzn;
	private boolean zzq;
	private boolean zzr;
	private ConfigExtras zzt;
	/**
	 * Cached initialization state, starting at 2; dynamicMethod case 1 returns it, and the default
	 * case sets it to 0 when the second argument is null and to 1 otherwise.
	 */
	private byte zzw = 2;
	private String zzg = "";
	private String zzh = "";
	private String zzi = "";
	private LiteList<ConfigItem> zzk = LiteMessage.emptyList();
	private String zzl = "";
	private LiteList<String> zzo = LiteMessage.emptyList();
	private String zzp = "";
	private zzesf zzs = zzesf.zzb;
	private LiteList<String> zzu = LiteMessage.emptyList();
	private LiteList<String> zzv = LiteMessage.emptyList();
	
	
	static {
		LiteMessage.registerDefaultInstance(ConfigMessage.class, zzx);
	}
	
	public static ConfigMessageBuilder newBuilder() {
		return ConfigMessage.zzx.createBuilder();
	}
	
	public static ConfigMessage getDefaultInstance() {
		return ConfigMessage.zzx;
	}
	
	/**
	 * Presence bits set by the setters are 1 kind, 4 primary text, 8 secondary text, 0x20 value
	 * message, 0x40 extra text, 0x80 details and 0x2000 extras.
	 */
	public static void setKind(final ConfigMessage message, final zzexj kind) {
		message.zze = kind.zza();
		message.zzb |= 1;
	}
	
	public static void setPrimaryText(final ConfigMessage message, final String zzg) {
		// getClass() acts as a null check: a null argument throws NullPointerException before any
		// field or bit changes.
		zzg.getClass();
		message.zzb |= 4;
		message.zzg = zzg;
	}
	
	public static void setSecondaryText(final ConfigMessage message, final String zzh) {
		zzh.getClass();
		message.zzb |= 8;
		message.zzh = zzh;
	}
	
	public static void setValueMessage(final ConfigMessage message, final StringValueMessage zzj) {
		zzj.getClass();
		message.zzj = zzj;
		message.zzb |= 0x20;
	}
	
	public static void addItem(final ConfigMessage message, final ConfigItem item) {
		item.getClass();
		final LiteList<ConfigItem> items = message.zzk;
		// The list may still be the shared immutable empty list taken from the default, so it is
		// copied before the first add and shared state is never mutated.
		if (!items.isModifiable()) {
			message.zzk = LiteMessage.mutableCopy(items);
		}
		message.zzk.add(item);
	}
	
	public static void setExtraText(final ConfigMessage message, final String zzl) {
		message.zzb |= 0x40;
		message.zzl = zzl;
	}
	
	public static void clearExtraText(final ConfigMessage message) {
		// Clearing drops bit 0x40 and restores the default instance's value rather than setting
		// null.
		message.zzb &= ~0x40;
		message.zzl = ConfigMessage.zzx.zzl;
	}
	
	public static void setDetails(final ConfigMessage message, final ConfigDetails zzm) {
		zzm.getClass();
		message.zzm = zzm;
		message.zzb |= 0x80;
	}
	
	public static void setExtras(final ConfigMessage message, final ConfigExtras zzt) {
		zzt.getClass();
		message.zzt = zzt;
		message.zzb |= 0x2000;
	}
	
	public static void addAllPrimaryValues(final ConfigMessage message, final Iterable values) {
		final LiteList<String> list = message.zzu;
		if (!list.isModifiable()) {
			message.zzu = LiteMessage.mutableCopy(list);
		}
		// Uses the same copy-on-first-write as addItem, then appends every element of values.
		AbstractLiteMessage.addAll(values, message.zzu);
	}
	
	public static void addAllSecondaryValues(final ConfigMessage message, final Iterable values) {
		final LiteList<String> list = message.zzv;
		if (!list.isModifiable()) {
			message.zzv = LiteMessage.mutableCopy(list);
		}
		AbstractLiteMessage.addAll(values, message.zzv);
	}
	
	@Override
	public final Object dynamicMethod(final int n, final Object o, final Object o2) {
		switch (n) {
			case 1: {
				return this.zzw;
			}
			case 3: {
				final Object[] fields = { "", "", "", "", "", ConfigItem.class, "", "", "", "", "", "", zzexj.zzc(), "", zzewo.zzb(), "", "", "", "", "", "", "" };
				return LiteMessage.newMessageInfo(ConfigMessage.zzx, "", fields);
			}
			case 4: {
				return new ConfigMessage();
			}
			case 5: {
				return new ConfigMessageBuilder(null);
			}
			case 6: {
				return ConfigMessage.zzx;
			}
			default: {
				this.zzw = (byte)((o == null) ? 0 : 1);
				return null;
			}
		}
	}
	
	public final String getPrimaryText() {
		return this.zzg;
	}
	
	public final List<ConfigItem> getItems() {
		return this.zzk;
	}
	
	public final String getExtraText() {
		return this.zzl;
	}
}

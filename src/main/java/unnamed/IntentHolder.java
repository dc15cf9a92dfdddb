/*
 * Wraps the single Intent that IntentHolderCreator reads, in a public final field.
 */
package unnamed;

import android.content.Intent;

/** What IntentHolderCreator reads from a safe parcel: the Intent of field 1. */
public final class IntentHolder {
    public final Intent intent;

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }
}

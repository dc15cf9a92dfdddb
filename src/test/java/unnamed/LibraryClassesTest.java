/*
 * Checks helper classes directly; each test feeds one class hand-built input and reads back its
 * result.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryClassesTest {

    @Test
    public void bundleRequestCompletesWithTheDataBundleOrAnEmptyOne() {
        Bundle data = new Bundle();
        Bundle response = new Bundle();
        response.putBundle("data", data);
        BundleRequest request = new BundleRequest(1, 2, null);
        // A response carrying a data bundle completes the task with that same bundle.
        request.handleResponse(response);
        assertSame(data, request.result.getTask().getResult());

        BundleRequest empty = new BundleRequest(1, 2, null);
        empty.handleResponse(new Bundle());
        // Without one, the task completes with Bundle.EMPTY rather than null.
        assertSame(Bundle.EMPTY, empty.result.getTask().getResult());
    }

    @Test
    public void byteBodyRequestGivesItsHeadersBodyAndMarkers() {
        List<String> markers = new ArrayList<>();
        byte[] body = {1, 2};
        ByteBodyRequest request = new ByteBodyRequest(null, 1, "http://wallpapers.example/", null, null, body,
                Collections.singletonMap("Accept", "image/png"), markers::add);
        // Headers and body come back as given, and addMarker hands each marker to the consumer
        // passed in.
        assertEquals(Collections.singletonMap("Accept", "image/png"), request.getHeaders());
        assertArrayEquals(body, request.getBody());
        request.addMarker("queued");
        assertEquals(Collections.singletonList("queued"), markers);
        // Null headers read back as an empty map.
        assertEquals(Collections.emptyMap(), new ByteBodyRequest(null, 0, "http://wallpapers.example/", null, null, null, null, markers::add).getHeaders());
    }

    @Test
    public void configMessageSettersReadBackAndItemsCopyTheSharedEmptyList() {
        // dynamicMethod(4) on the default instance gives a fresh message to write to.
        ConfigMessage message = (ConfigMessage) ConfigMessage.getDefaultInstance().dynamicMethod(4, null, null);
        ConfigMessage.setPrimaryText(message, "primary");
        assertEquals("primary", message.getPrimaryText());
        ConfigItem item = new ConfigItem();
        ConfigMessage.addItem(message, item);
        assertEquals(Collections.singletonList(item), message.getItems());
        // Adding an item to one message leaves the default instance's list empty, so the shared
        // empty list is copied before the first add.
        assertTrue(ConfigMessage.getDefaultInstance().getItems().isEmpty());
        ConfigMessage.setExtraText(message, "extra");
        assertEquals("extra", message.getExtraText());
        ConfigMessage.clearExtraText(message);
        assertEquals("", message.getExtraText());
    }

    @Test
    public void stringValueMessageAnswersThroughItsDynamicMethod() {
        StringValueMessage defaultInstance = StringValueMessage.getDefaultInstance();
        // Code 6 returns the default instance itself, while 4 makes a new one; newBuilder hands
        // out a StringValueMessageBuilder.
        assertSame(defaultInstance, defaultInstance.dynamicMethod(6, null, null));
        assertNotSame(defaultInstance, defaultInstance.dynamicMethod(4, null, null));
        assertEquals(StringValueMessageBuilder.class, StringValueMessage.newBuilder().getClass());
    }

    @Test
    public void intentHolderCreatorReadsTheIntentOfFieldOne() {
        Parcel parcel = Parcel.obtain();
        // Writes a safe parcel with field 2 ahead of field 1, so the creator must find fields by
        // number, not by order.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, 7);
        SafeParcelWriter.writeParcelable(parcel, 1, new Intent("wallpaper.SET"), 0, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // Rewinds the parcel so reading starts at the header.
        parcel.setDataPosition(0);
        IntentHolder holder = (IntentHolder) new IntentHolderCreator().createFromParcel(parcel);
        assertEquals("wallpaper.SET", holder.intent.getAction());
    }

    /**
     * Two fields at two levels let the output show which adapter wrote it.
     */
    static class Base {
        int a = 1;
    }

    static class Sub extends Base {
        int b = 2;
    }

    @Test
    public void runtimeTypeWrapperWritesWithTheRuntimeTypesAdapterUnlessTheDeclaredOneIsCustom() throws Exception {
        Gson gson = new Gson();
        StringWriter json = new StringWriter();
        // For a Sub value, Base's reflective adapter is replaced by Sub's, so the JSON holds b as
        // well as a, subclass field first.
        new TypeAdapterRuntimeTypeWrapper<Base>(gson, gson.getAdapter(Base.class), Base.class).write(new JsonWriter(json), new Sub());
        assertEquals("{\"b\":2,\"a\":1}", json.toString());

        TypeAdapter<Base> custom = new TypeAdapter<Base>() {
            @Override
            public void write(JsonWriter out, Base value) throws java.io.IOException {
                out.value("custom");
            }

            @Override
            public Base read(JsonReader in) {
                return null;
            }
        };
        json = new StringWriter();
        // A custom declared adapter is kept even for a Sub, so its own output is written.
        new TypeAdapterRuntimeTypeWrapper<Base>(gson, custom, Base.class).write(new JsonWriter(json), new Sub());
        assertEquals("\"custom\"", json.toString());
    }

    @Test
    public void nullValueFactoryProvidesNull() {
        // get builds nothing and returns null.
        assertNull(new NullValueFactory(new ProviderModule()).get());
    }
}

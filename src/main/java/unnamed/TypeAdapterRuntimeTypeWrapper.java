/*
 * A Gson adapter that reads with the declared-type delegate but, when writing, may switch to the
 * adapter for the value's actual class. The runtime class is used only for a non-null value whose
 * declared type is Object, a type variable or a class. A reflective runtime adapter wins only if
 * the delegate is reflective too, so a custom delegate is kept.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T>
{
	public final Gson gson;
	public final TypeAdapter<T> delegate;
	public final Type type;
	
	public TypeAdapterRuntimeTypeWrapper(final Gson gson, final TypeAdapter<T> delegate, final Type type) {
		this.gson = gson;
		this.delegate = delegate;
		this.type = type;
	}
	
	@Override
	public T read(final JsonReader in) throws IOException {
		return this.delegate.read(in);
	}
	
	@Override
	public void write(final JsonWriter out, final T value) throws IOException {
		TypeAdapter<T> chosen = this.delegate;
		Type runtimeType = this.getRuntimeType(this.type, value);
		// Class objects are unique per class, so this identity check skips the lookup when the
		// value's class is exactly the declared one.
		if (runtimeType != this.type) {
			TypeToken<?> runtimeTypeToken = TypeToken.get(runtimeType);
			final TypeAdapter<Object> runtimeTypeAdapter = (TypeAdapter<Object>)this.gson.getAdapter((TypeToken<Object>)runtimeTypeToken);
			// Example: declared type Animal with a custom delegate and a Dog value whose adapter
			// is reflective writes with the custom delegate; had the delegate also been
			// reflective, Dog's adapter would be used so Dog's own fields are written.
			if (runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter) {
				if (!(this.delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
					chosen = this.delegate;
				}
				else {
					chosen = (TypeAdapter<T>)runtimeTypeAdapter;
				}
			}
			else {
				chosen = (TypeAdapter<T>)runtimeTypeAdapter;
			}
		}
		chosen.write(out, value);
	}
	
	public final Type getRuntimeType(final Type type, final Object value) {
		if (value != null && (type == Object.class || type instanceof TypeVariable<?> || type instanceof Class<?>)) {
			return value.getClass();
		}
		return type;
	}
}

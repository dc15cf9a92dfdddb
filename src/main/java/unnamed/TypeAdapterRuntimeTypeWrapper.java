package unnamed;

import com.google.gson.stream.JsonWriter;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class TypeAdapterRuntimeTypeWrapper<T> extends GsonTypeAdapter<T>
{
	public final Gson gson;
	public final GsonTypeAdapter<T> delegate;
	public final Type type;
	
	public TypeAdapterRuntimeTypeWrapper(final Gson context, final GsonTypeAdapter<T> delegate, final Type type) {
		this.gson = context;
		this.delegate = delegate;
		this.type = type;
	}
	
	@Override
	public T read(final GsonReader in) {
		return this.delegate.read(in);
	}
	
	@Override
	public void write(final JsonWriter out, final T value) {
		GsonTypeAdapter<T> chosen = this.delegate;
		Type runtimeType = this.getRuntimeType(this.type, value);
		if (runtimeType != this.type) {
			TypeToken<?> runtimeTypeToken = TypeToken.get(runtimeType);
			final GsonTypeAdapter<Object> runtimeTypeAdapter = (GsonTypeAdapter<Object>)this.gson.getAdapter((TypeToken<Object>)runtimeTypeToken);
			if (runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter) {
				if (!(this.delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
					chosen = this.delegate;
				}
				else {
					chosen = (GsonTypeAdapter<T>)runtimeTypeAdapter;
				}
			}
			else {
				chosen = (GsonTypeAdapter<T>)runtimeTypeAdapter;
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

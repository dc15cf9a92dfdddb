/*
 * A Volley string request that sends a caller-supplied raw byte body and header map. It also
 * copies every Volley marker into a MarkerLog before Volley's own marker handling.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Collections;
import java.util.Map;

public final class ByteBodyRequest extends StringRequest
{

    public final byte[] body;
    public final Map headers;
    public final MarkerLog callback;
    
    public ByteBodyRequest(com.google.android.gms.ads.internal.util.c owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, byte[] body, Map headers, MarkerLog callback) {
        super(method, url, listener, errorListener);
        this.body = body;
        this.headers = headers;
        this.callback = callback;
    }
    @Override
    public final Map<String, String> getHeaders() {
        // A null header map is sent as an empty map, so Volley never receives null headers.
        Map result = headers;
        if(result == null) {
            result = Collections.emptyMap();
        }
        return (Map<String, String>)result;
    }
    
    @Override
    public final byte[] getBody() {
        return body;
    }
    
    @Override
    public final void addMarker(final String m) {
        // callback must be non-null, since record is called on it before the superclass sees the
        // marker.
        callback.record(m);
        super.addMarker(m);
    }
}

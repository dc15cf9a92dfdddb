/*
 * A fluent builder: each setter returns a builder for chaining, and build produces the
 * BuiltRequest.
 */
package unnamed;

import android.content.Context;

public interface RequestBuilder
{
    RequestBuilder context(Context context);
    
    RequestBuilder value(String value);
    
    RequestBuilder config(RequestConfig config);
    
    BuiltRequest build();
}

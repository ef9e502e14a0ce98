// Stand-in: Volley's request under the short name the app calls; hands on to com.android.volley.
package c.b.a;

import com.android.volley.Request;

public class p {
    final Request<?> request;

    protected p(Request<?> request) {
        this.request = request;
    }

    /** Whether the response may be cached. */
    public p a(boolean shouldCache) {
        request.setShouldCache(shouldCache);
        return this;
    }
}

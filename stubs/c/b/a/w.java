// Stand-in: Volley's error under the short name the app calls; wraps com.android.volley's error.
package c.b.a;

import com.android.volley.VolleyError;

public class w extends Exception {
    public w(VolleyError cause) {
        super(cause);
    }
}

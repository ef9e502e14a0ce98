// Stand-in: Volley's string request under the short name the app calls; hands on to com.android.volley.
package c.b.a.a;

import com.android.volley.toolbox.StringRequest;

import c.b.a.p;
import c.b.a.r;
import c.b.a.w;

public class m extends p {
    public m(String url, r.b_2<String> listener, r.a_2 errorListener) {
        super(new StringRequest(url, listener::a, error -> errorListener.a(new w(error))));
    }
}

// Stand-in: Volley's queue factory under the short name the app calls; hands on to com.android.volley.
package c.b.a.a;

import android.content.Context;

import com.android.volley.toolbox.Volley;

import c.b.a.q;

public class n {
    public static q a(Context context) {
        return new q(Volley.newRequestQueue(context));
    }
}

// Stand-in: Volley's request queue under the short name the app calls; hands on to com.android.volley.
package c.b.a;

import com.android.volley.RequestQueue;

public class q {
    private final RequestQueue queue;

    public q(RequestQueue queue) {
        this.queue = queue;
    }

    public p a(p request) {
        queue.add(request.request);
        return request;
    }
}

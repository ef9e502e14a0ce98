// Stand-in: Volley's response listeners under the short names the app calls.
package c.b.a;

public class r {
    public interface b_2<T> {
        void a(T response);
    }

    public interface a_2 {
        void a(w error);
    }
}

// Stand-in: the dialog library's button enum under the short name the app calls.
package c.a.a;

public enum c_2 {
    POSITIVE, NEGATIVE
}

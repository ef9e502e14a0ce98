// Stand-in: the pretty dialog library's click callback under the short name the app calls.
package libs.mjn.prettydialog;

public interface h {
    void a();
}

// Stand-in: a small dialog library under the short names the app calls, built on the framework's
// AlertDialog (the served Java version of that library needs the old support library).
package c.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

public class l extends AlertDialog {
    private View customView;

    l(Context context) {
        super(context);
    }

    /** The custom view, inflated when the dialog is built. */
    public View d() {
        return customView;
    }

    /** Called when a button is pressed. */
    public interface j {
        void a(l dialog, c_2 which);
    }

    public static class a_2 {
        private final l dialog;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private j positiveCallback;
        private j negativeCallback;

        public a_2(Context context) {
            dialog = new l(context);
        }

        public a_2 e(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        public a_2 a(int layoutRes, boolean wrapInScrollView) {
            View view = LayoutInflater.from(dialog.getContext()).inflate(layoutRes, null);
            dialog.customView = view;
            if (wrapInScrollView) {
                ScrollView scroll = new ScrollView(dialog.getContext());
                scroll.addView(view);
                view = scroll;
            }
            dialog.setView(view);
            return this;
        }

        public a_2 d(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public a_2 b(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        /** The callback of the positive button. */
        public a_2 b(j callback) {
            this.positiveCallback = callback;
            return this;
        }

        /** The callback of the negative button. */
        public a_2 a(j callback) {
            this.negativeCallback = callback;
            return this;
        }

        public l a() {
            button(BUTTON_POSITIVE, positiveText, positiveCallback, c_2.POSITIVE);
            button(BUTTON_NEGATIVE, negativeText, negativeCallback, c_2.NEGATIVE);
            return dialog;
        }

        private void button(int which, CharSequence text, j callback, c_2 action) {
            if (text != null) {
                dialog.setButton(which, text, (DialogInterface di, int w) -> {
                    if (callback != null) {
                        callback.a(dialog, action);
                    }
                });
            }
        }
    }
}

// Stand-in: a small dialog with an icon, a title, a message and coloured buttons, in place of the
// pretty dialog library (not served). Its colours are in stubs/res.
package libs.mjn.prettydialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PrettyDialog extends Dialog {
    private final LinearLayout content;
    private final ImageView icon;
    private final TextView title;
    private final TextView message;

    public PrettyDialog(Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(24, 24, 24, 24);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setTextSize(20f);
        message = new TextView(context);
        content.addView(icon);
        content.addView(title);
        content.addView(message);
        setContentView(content);
    }

    public PrettyDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    public PrettyDialog setMessage(String text) {
        message.setText(text);
        return this;
    }

    /** The icon, tinted, calls the callback when tapped. */
    public PrettyDialog setIcon(int iconRes, int tintColorRes, PrettyDialogCallback callback) {
        icon.setImageResource(iconRes);
        icon.setImageTintList(ColorStateList.valueOf(getContext().getColor(tintColorRes)));
        icon.setOnClickListener(v -> callback.onClick());
        return this;
    }

    /** Adds a button that calls the callback when pressed. */
    public PrettyDialog addButton(String text, int textColorRes, int backgroundColorRes, PrettyDialogCallback callback) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(getContext().getColor(textColorRes));
        button.setBackgroundColor(getContext().getColor(backgroundColorRes));
        button.setOnClickListener(v -> callback.onClick());
        content.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }
}

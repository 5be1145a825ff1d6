// Stand-in for the dialog library's dialog and builder, built on android.app.AlertDialog.
package c.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

public class f_2 extends AlertDialog {

    protected f_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Called when a dialog button is pressed. */
    public interface m {
        void a(f_2 dialog, b_2 which);
    }

    /** Builds and shows an f_2; every setter returns the builder. */
    public static class d_2 {

        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private Drawable icon;
        private p theme;
        private m positiveCallback;

        public d_2(Context context) {
            this.context = context;
        }

        // Title.
        public d_2 d(CharSequence title) {
            this.title = title;
            return this;
        }

        // Content.
        public d_2 a(CharSequence content) {
            this.content = content;
            return this;
        }

        // Positive button text.
        public d_2 c(CharSequence text) {
            positiveText = text;
            return this;
        }

        // Positive button text from a string resource.
        public d_2 a(int stringResId) {
            return c(context.getText(stringResId));
        }

        // Negative button text.
        public d_2 b(CharSequence text) {
            negativeText = text;
            return this;
        }

        public d_2 a(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public d_2 a(p theme) {
            this.theme = theme;
            return this;
        }

        // Positive button callback.
        public d_2 a(m callback) {
            positiveCallback = callback;
            return this;
        }

        // Builds and shows the dialog.
        public f_2 c() {
            int themeResId = 0;
            if (theme == p.LIGHT) {
                themeResId = android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
            } else if (theme == p.DARK) {
                themeResId = android.R.style.Theme_DeviceDefault_Dialog_Alert;
            }
            final f_2 dialog = new f_2(context, themeResId);
            dialog.setTitle(title);
            if (content != null) {
                dialog.setMessage(content);
            }
            if (icon != null) {
                dialog.setIcon(icon);
            }
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (positiveCallback != null) {
                            positiveCallback.a(dialog, b_2.POSITIVE);
                        }
                    }
                });
            }
            if (negativeText != null) {
                // Pressing it only closes the dialog.
                dialog.setButton(BUTTON_NEGATIVE, negativeText, (DialogInterface.OnClickListener) null);
            }
            dialog.show();
            return dialog;
        }
    }
}

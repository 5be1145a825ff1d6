// Stand-in for the dialog library's dialog and builder, built on android.app.AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

/**
 * In this stub the dialog is a platform AlertDialog, with its standard layout and button handling,
 * whereas the library's MaterialDialog draws its own layout on a plain Dialog base.
 */
public class MaterialDialog extends AlertDialog {

    protected MaterialDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Called when a dialog button is pressed. */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    /** Builds and shows a MaterialDialog; every setter returns the builder. */
    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private Drawable icon;
        private Theme theme;
        private SingleButtonCallback positiveCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder positiveText(int stringResId) {
            return positiveText(context.getText(stringResId));
        }

        public Builder negativeText(CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder icon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder theme(Theme theme) {
            this.theme = theme;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            positiveCallback = callback;
            return this;
        }

        public MaterialDialog show() {
            int themeResId = 0;
            if (theme == Theme.LIGHT) {
                themeResId = android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
            } else if (theme == Theme.DARK) {
                themeResId = android.R.style.Theme_DeviceDefault_Dialog_Alert;
            }
            final MaterialDialog dialog = new MaterialDialog(context, themeResId);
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
                            positiveCallback.onClick(dialog, DialogAction.POSITIVE);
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

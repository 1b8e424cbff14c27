/*
 * Builds a memo dialog in code, with no layout file: the Builder keeps the EditText, the button
 * labels and the listeners, and create() arranges them in a vertical layout with the buttons side
 * by side below the text. The caller keeps the Builder to read the edited text with getMessage
 * while the dialog is open or after it closes. The dialog never dismisses itself, so each listener
 * decides whether to dismiss.
 */
package com.cyrivia.ronglian.datedata.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A memo dialog: an editable text above two buttons. Each button calls its listener with this
 * dialog as the DialogInterface; the listener dismisses it.
 */
public class CustomDialog extends Dialog {

    /**
     * Uses the context's default dialog theme.
     */
    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * Owns a single EditText for the whole Builder, which is why getMessage reflects what the user
     * typed in the dialog built from it.
     */
    public static class Builder {
        private Context context;
        private EditText messageEdit;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
            // Made here rather than in create, so setMessage and getMessage work before the dialog
            // exists.
            messageEdit = new EditText(context);
        }

        /** Sets the initial text of the memo. */
        public Builder setMessage(String message) {
            messageEdit.setText(message);
            return this;
        }

        /** What the memo holds now, as typed by the user. */
        public String getMessage() {
            // Reads the live text, e.g. "late payment" after the user typed it.
            return messageEdit.getText().toString();
        }

        /**
         * Both buttons should be set before create, because each click calls its stored listener
         * directly with no null check.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * Call create once per Builder: the same EditText is added to the new layout, and Android
         * refuses to add a view that already has a parent.
         */
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(messageEdit, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);

            Button negativeButton = new Button(context);
            negativeButton.setText(negativeText);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes this dialog and BUTTON_NEGATIVE, as an AlertDialog would, so one
                    // listener can serve both buttons.
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            // Width 0 with weight 1 on both buttons splits the row into equal halves, with the
            // negative button on the left and the positive on the right.
            buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

            Button positiveButton = new Button(context);
            positiveButton.setText(positiveText);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

            layout.addView(buttons, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // The dialog shows exactly this layout, without any title or frame from a builder.
            dialog.setContentView(layout);
            return dialog;
        }
    }
}

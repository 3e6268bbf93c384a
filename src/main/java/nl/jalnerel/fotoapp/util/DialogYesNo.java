/*
 * A title-less confirmation dialog that fills its title and message views from the constructor
 * arguments; the no button dismisses it and the public yes button is left for the caller to wire.
 */
package nl.jalnerel.fotoapp.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import nl.jalnerel.fotoapp.R;

public class DialogYesNo extends Dialog {

    public Context mContext;

    public Button dialog_alert_yesno_yes_button;
    public Button dialog_alert_yesno_no_button;

    public DialogYesNo(Context context, String title, String msg) {
        super(context);
        mContext = context;

        // Removing the window title must happen before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_yesno);

        TextView dialog_alert_title = findViewById(R.id.dialog_alert_yesno_title);
        dialog_alert_title.setText(title);

        TextView dialog_alert_message = findViewById(R.id.dialog_alert_yesno_message);
        dialog_alert_message.setText(msg);

        this.dialog_alert_yesno_yes_button = findViewById(R.id.dialog_alert_yesno_yes_button);
        this.dialog_alert_yesno_no_button = findViewById(R.id.dialog_alert_yesno_no_button);

        // Only the no button gets a listener here, so the yes button does nothing until a caller
        // sets one, including any dismiss.
        this.dialog_alert_yesno_no_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}

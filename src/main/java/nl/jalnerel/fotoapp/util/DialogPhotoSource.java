/*
 * A title-less dialog offering camera and gallery buttons; only cancel is wired here, to dismiss,
 * while the two public source buttons are left for the caller to give click listeners.
 */
package nl.jalnerel.fotoapp.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import nl.jalnerel.fotoapp.R;

public class DialogPhotoSource extends Dialog {

    public Context mContext;

    public Button dialog_camera_button;
    public Button dialog_gallery_button;

    public DialogPhotoSource(Context context) {
        super(context);
        mContext = context;

        // requestWindowFeature has to run before setContentView, since Android throws once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_camera);

        this.dialog_camera_button = findViewById(R.id.dialog_camera);
        this.dialog_gallery_button = findViewById(R.id.dialog_gallery);

        Button dialog_cancel_button = findViewById(R.id.dialog_alert_yesno_cancel_button);
        dialog_cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}

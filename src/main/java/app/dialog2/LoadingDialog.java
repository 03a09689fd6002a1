/*
 * Shows a progress dialog with its own content layout on a transparent background and a light dim,
 * which touches outside it do not dismiss.
 */
package app.dialog2;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import res.LayoutIds;

public class LoadingDialog extends ProgressDialog
{
    public LoadingDialog(Context context) {
        super(context);
    }


    @Override
    public void show() {
            super.show();

        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.loadingDialog);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // A dim of 0.3 darkens the screen behind the dialog to 30 percent of full dim.
        getWindow().setDimAmount(0.3f);

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}

/*
 * Dialog button handler that finishes the given browser activity, but only when it is not the root
 * of its task, so the task's last screen stays open.
 */
package app.dialogs;

import android.content.DialogInterface;

import browser.assets.download.Navegador;

public class FinishListener implements DialogInterface.OnClickListener {

    public final Navegador activity;

    public FinishListener(Navegador naveg) {
        activity = naveg;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!activity.isTaskRoot())
            activity.finish();
    }
}

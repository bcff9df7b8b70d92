/*
 * Dialog button handler that hands the stored URL to any app that handles ACTION_VIEW, then closes
 * the browser activity unless that activity is its task's root.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import browser.assets.download.Navegador;
import browser.assets.download.R;

public class UrlOpenListener implements DialogInterface.OnClickListener {

    public final Navegador activity;

    public final String url;

    public UrlOpenListener(Navegador naveg, String url) {
        activity = naveg; this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(activityIntent);
            if (!activity.isTaskRoot())
                activity.finish();
        } catch (Exception e) {
            // On any failure, such as no installed app handling the URL, an error snackbar appears
            // and the activity stays open.
            activity.showSnackbar(activity.getString(R.string.texto_25), activity.getString(R.string.texto_26), R.drawable.ic_error_white_24dp);
            e.printStackTrace();
        }
    }
}

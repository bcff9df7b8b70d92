/*
 * Loads the ad-block host list from the app's assets on AsyncTask's background thread and hands
 * the resulting set to the Navegador activity once it finishes. The loader needs that activity
 * both to open the assets and to store the result, so it is constructed with it and should be
 * executed once adHosts is wanted.
 */
package app.dialogs;

import android.os.AsyncTask;

import browser.assets.download.Navegador;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** Reads the block list (assets/adblock.txt, one host a line) off the main thread for the Navegador. */
public class AdBlockLoader extends AsyncTask<String, Void, Set<String>> {

    /**
     * The activity whose assets are read and whose adHosts field receives the result; it is read
     * on the background thread and written on the main thread.
     */
    public final Navegador activity;

    public AdBlockLoader(Navegador naveg) {
        activity = naveg;
    }

    @Override
    protected Set<String> doInBackground(String... unused) {
        // Once a set has been stored, later runs return that same set instead of reading the file
        // again.
        if (activity.adHosts != null)
            return activity.adHosts;
        Set<String> hosts = new HashSet<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("adblock.txt")))) {
            String line;
            // Blank lines are skipped, and each host is trimmed and lower-cased with the root
            // locale, so lookups do not depend on the device language.
            while ((line = reader.readLine()) != null)
                if (!line.trim().isEmpty())
                    hosts.add(line.trim().toLowerCase(Locale.ROOT));
        } catch (IOException e) {
            // If reading fails, the hosts read so far are returned, possibly none, so adHosts
            // still becomes non-null.
            e.printStackTrace();
        }
        return hosts;
    }

    @Override
    protected void onPostExecute(Set<String> hosts) {
        // The set is stored on the main thread; until then adHosts stays null and findBlockedEntry
        // blocks nothing.
        activity.adHosts = hosts;
    }
}

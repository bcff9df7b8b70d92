/*
 * Runs a one-screen WebView browser. onCreate binds the views, installs a single WebClient that
 * gets this activity, wires the address field, buttons, pull-to-refresh and file search, and then
 * loads the first page. Request addresses kept in allUrls are narrowed by filterFiles into
 * filteredUrls, which the files list shows through its adapter. findBlockedEntry checks a URL's
 * host against adHosts, a set filled in later by AdBlockLoader. The public fields are the state
 * that the client, the dialogs and the tests read and change.
 */
package browser.assets.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialogs.FinishListener;
import app.dialogs.UrlOpenListener;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

public class Navegador extends Activity {

    public ImageView favicon;

    public View loadingLayout;

    public WebView webView;

    public ImageButton homeButton;

    public ImageButton forwardButton;

    public View colorLayout;

    public SwipeRefreshLayout refreshLayout;

    public EditText urlField;

    public TextView titleLayout;

    public LinearLayout filesLayout;

    public ListView filesList;

    /**
     * This is the adapter's backing list, so it stays the same instance and is only cleared and
     * refilled.
     */
    public final ArrayList<String> filteredUrls = new ArrayList<>();

    /**
     * This holds every collected request address; filteredUrls is always rebuilt from it.
     */
    public final ArrayList<String> allUrls = new ArrayList<>();

    public final ArrayList<String> fileExtensions = new ArrayList<>();

    public ArrayAdapter<String> filesAdapter;

    /**
     * This holds the last search text, already lower-cased with the default locale in the way
     * filterFiles expects.
     */
    public String filesSearchText = "";

    public TextView filesMoreCounter;

    public CheckBox filesAutoScrollBox;

    public boolean pageLoaded;

    public int blockedRequestCount;

    public String pageTitle = "";

    public String currentUrl;

    /**
     * This is the page loaded when no VIEW intent and no saved address exist.
     */
    public String homePage = "https://www.google.com/";

    /** The hosts of the block list, set by AdBlockLoader once it has read them. */
    public Set<String> adHosts;

    public LinearLayout snackbarLayout;

    /**
     * Keeping a single Runnable instance lets showSnackbar cancel a pending hide with
     * removeCallbacks.
     */
    private final Runnable hideSnackbar = () -> snackbarLayout.setVisibility(View.GONE);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navegador);
        favicon = findViewById(R.id.favicon);
        loadingLayout = findViewById(R.id.loadingLayout);
        webView = findViewById(R.id.webView);
        homeButton = findViewById(R.id.homeButton);
        forwardButton = findViewById(R.id.forwardButton);
        colorLayout = findViewById(R.id.colorLayout);
        refreshLayout = findViewById(R.id.refreshLayout);
        urlField = findViewById(R.id.urlField);
        titleLayout = findViewById(R.id.titleLayout);
        filesLayout = findViewById(R.id.filesLayout);
        filesList = findViewById(R.id.filesList);
        filesMoreCounter = findViewById(R.id.filesMoreCounter);
        filesAutoScrollBox = findViewById(R.id.filesAutoScrollBox);
        snackbarLayout = findViewById(R.id.snackbarLayout);

        // One client instance serves both the WebView and the home button's listener, so both act
        // on the same state.
        WebClient client = new WebClient(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(client);
        // The adapter wraps filteredUrls directly, so any change to that list needs
        // notifyDataSetChanged before the list redraws.
        filesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, filteredUrls);
        filesList.setAdapter(filesAdapter);

        // The typed text is loaded exactly as entered, and returning true consumes the editor
        // action.
        urlField.setOnEditorActionListener((view, actionId, event) -> {
            webView.loadUrl(urlField.getText().toString());
            return true;
        });
        homeButton.setOnClickListener(new HomeClickListener(client));
        forwardButton.setOnClickListener(view -> webView.goForward());
        refreshLayout.setOnRefreshListener(webView::reload);
        favicon.setOnClickListener(view -> webView.reload());
        // This toggles the files panel between GONE and VISIBLE; a panel in any other state
        // becomes GONE.
        filesMoreCounter.setOnClickListener(view ->
                filesLayout.setVisibility(filesLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE));
        ((EditText) findViewById(R.id.filesSearchField)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filesSearchText = s.toString().toLowerCase(Locale.getDefault());
                filterFiles(filesSearchText);
            }
        });

        // The saved address from the private preferences is used when present, otherwise homePage.
        String startUrl = getSharedPreferences("browser.assets.download", Context.MODE_PRIVATE)
                .getString("config_navegador_url_atual", homePage);
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null)
            startUrl = intent.getData().toString();
        webView.loadUrl(startUrl);
    }

    /**
     * An empty text keeps every address, because contains("") is always true. The text is not
     * lower-cased here, so callers pass it already lower-cased.
     */
    public void filterFiles(String text) {
        filteredUrls.clear();
        for (String url : allUrls)
            if (url.toLowerCase(Locale.getDefault()).contains(text))
                filteredUrls.add(url);
        filesAdapter.notifyDataSetChanged();
        // The counter shows how many addresses match the filter, not how many were collected.
        filesMoreCounter.setText(String.valueOf(filteredUrls.size()));
    }

    public void tintChrome(int color) {
        colorLayout.setBackgroundColor(color);
    }

    /** The block list's entry that the url's host is, or (unless exactHost) is a subdomain of; else "". */
    public String findBlockedEntry(String url, boolean exactHost) {
        // Hosts are matched by dropping their leftmost label until a listed entry remains. For
        // example, "stats.g.doubleclick.net" becomes "g.doubleclick.net" and then
        // "doubleclick.net", which is returned.
        String host = Uri.parse(url).getHost();
        // A URL without a host, such as a data: URL, and a block list that has not loaded yet both
        // yield "".
        if (adHosts == null || host == null)
            return "";
        while (!adHosts.contains(host)) {
            int dot = host.indexOf('.');
            // With exactHost set, only the full host is tried. Otherwise the loop ends at a host
            // with no dot left, so "notdoubleclick.net" falls to "net" and returns "".
            if (exactHost || dot < 0)
                return "";
            host = host.substring(dot + 1);
        }
        return host;
    }

    /** The error and what to do about it, on two lines. */
    public String errorMessage(int errorCode) {
        // Host lookup, connect and timeout errors each get their own text, and every other code
        // gets texto_14.
        switch (errorCode) {
            case WebViewClient.ERROR_HOST_LOOKUP:
                return getString(R.string.texto_11);
            case WebViewClient.ERROR_CONNECT:
                return getString(R.string.texto_12);
            case WebViewClient.ERROR_TIMEOUT:
                return getString(R.string.texto_13);
            default:
                return getString(R.string.texto_14);
        }
    }

    public void showSnackbar(String title, String message, int icon) {
        ((ImageView) findViewById(R.id.snackbarIcon)).setImageResource(icon);
        ((TextView) findViewById(R.id.snackbarTitle)).setText(title);
        ((TextView) findViewById(R.id.snackbarMessage)).setText(message);
        // The snackbar stays on screen for 4000 ms after each call.
        snackbarLayout.setVisibility(View.VISIBLE);
        // Cancelling the pending hide first gives a newer message its full four seconds; without
        // this, an earlier callback would hide it too soon.
        snackbarLayout.removeCallbacks(hideSnackbar);
        snackbarLayout.postDelayed(hideSnackbar, 4000);
    }

    /**
     * This asks before leaving the browser. The positive button hands the URL to UrlOpenListener,
     * and cancel goes to FinishListener.
     */
    public static void openInExternalApp(Navegador navegador, String url) {
        new AlertDialog.Builder(navegador)
                .setTitle(R.string.texto_27)
                .setMessage(url)
                .setPositiveButton(R.string.texto_28, new UrlOpenListener(navegador, url))
                .setNegativeButton(android.R.string.cancel, new FinishListener(navegador))
                .show();
    }
}

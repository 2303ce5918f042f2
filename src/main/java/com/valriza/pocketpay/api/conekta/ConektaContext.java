/*
 * Keeps one process-wide instance that configures the Conekta SDK and starts device data
 * collection when that instance is first built. The constructor sets the public key from a string
 * resource. For a FragmentActivity it then lets the SDK collect device data; for any other Context
 * it loads the Conekta script in an off-screen WebView with a session id. getDeviceSession returns
 * either the SDK fingerprint or the ANDROID_ID, depending on the argument's declared type.
 * destroyInstace clears the instance, so the next getInstance builds a new one.
 */
package com.valriza.pocketpay.api.conekta;

import android.content.Context;
import android.provider.Settings;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.valriza.pocketpay.R;

import io.conekta.conektasdk.Conekta;

public class ConektaContext {

    private static ConektaContext sInstance;
    private boolean productionMode;
    private String merchantID;
    private String apiKey;

    public static synchronized ConektaContext getInstance(Context appContext) {
        return getInstance(appContext, false);
    }

    /**
     * With forceRebuild false, an existing instance is returned unchanged even when a different
     * Context is passed.
     */
    private static ConektaContext getInstance(Context context, boolean forceRebuild) {
        if (sInstance == null) {
            sInstance = new ConektaContext(context);
        } else if (forceRebuild) {
            destroyInstace();
            sInstance = new ConektaContext(context);
        }

        return sInstance;
    }

    public static synchronized void destroyInstace() {
        sInstance = null;
    }


    private ConektaContext( Context context ) {
        Conekta.setPublicKey( context.getResources().getString(R.string.conekta_public_key) );

        if ( context instanceof FragmentActivity ) {
            Conekta.collectDevice( ((FragmentActivity) context) );
        } else {
            collectDevice(context);
        }
    }

    public String getDeviceSession( FragmentActivity activityContext ) {
        return Conekta.deviceFingerPrint( activityContext );
    }

    public String getDeviceSession( Context applicationContext ) {
        return Settings.Secure.getString(applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // Loads Conekta's script in an off-screen WebView so it can collect the device session
    private void collectDevice(final Context context) {
        // The argument is declared as Context, so this call picks the ANDROID_ID overload. An
        // empty public key throws out of the constructor and leaves sInstance null.
        String deviceSession = getDeviceSession(context);
        String publicKey = Conekta.getPublicKey();
        if ( publicKey.isEmpty() ) throw new RuntimeException("publicKey empty");

        String html = "<!DOCTYPE html><html><head></head><body style=\"background: blue;\">" +
                "<script type=\"text/javascript\" src=\"https://conektaapi.s3.amazonaws.com/v0.5.0/js/conekta.js\"" +
                " data-conekta-public-key=\"" + publicKey + "\"" +
                " data-conekta-session-id=\"" + deviceSession + "\"></script>";
        html += "</body></html>";
        WebView webView = new WebView(context);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadDataWithBaseURL("https://conektaapi.s3.amazonaws.com/v0.5.0/js/conekta.js", html, "text/html", "UTF-8", null);
    }
}

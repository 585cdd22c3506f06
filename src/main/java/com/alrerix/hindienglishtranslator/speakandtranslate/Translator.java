/*
 * Runs one translation request off the main thread. Callers construct it, call getTranslation to
 * set the text and codes, then execute it; doInBackground ignores its arguments and reads those
 * fields instead. The filled URL is fetched and the raw body goes to the listener on the main
 * thread. Any failure gives "", so an error and an empty answer look the same to the listener.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Fetches one translation from the provider whose URL template FileIOUtils.getData reads: "**"
 * takes the source code, "$$" the target code and "##" the URL-encoded text. Any failure gives "".
 */
public class Translator extends AsyncTask<String, Void, String> {
    private final Context context;
    private final TranslateListener listener;
    /**
     * These stay null until getTranslation is called. Executing first makes replace or encode
     * throw, and that is caught and delivered as a "" result.
     */
    private String text, from, to;

    public interface TranslateListener {
        void onGetTranslation(String translationData);
    }

    public Translator(Context context, TranslateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void getTranslation(String text, String from, String to) {
        this.text = text;
        this.from = from;
        this.to = to;
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            String url = FileIOUtils.getData(context).replace("**", from).replace("$$", to)
                    .replace("##", URLEncoder.encode(text, "UTF-8"));
            return fetch(url);
        } catch (Exception e) {
            Log.e("Translator", e.toString());
            return "";
        }
    }

    /**
     * Reads the body of a GET request as UTF-8; the online word search uses it too.
     */
    static String fetch(String url) throws IOException {
        // getInputStream throws IOException on an HTTP error status, so callers see such errors
        // only as exceptions.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((length = in.read(buffer)) > 0) {
                body.write(buffer, 0, length);
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    @Override
    protected void onPostExecute(String result) {
        listener.onGetTranslation(result);
    }
}

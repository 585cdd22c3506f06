package com.alrerix.hindienglishtranslator.speakandtranslate;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * One TextToSpeech engine shared by the screens. initialize gives it a context; the engine is
 * created by initializeTts, which reports to its listener once the engine is up.
 */
public class TextToSpeechHelper {
    private static TextToSpeechHelper instance;
    private Context context;
    private TextToSpeech textToSpeech;
    private boolean ttsInitialized = false;

    public interface iTtsListener {
        void onInitialized();

        void onInitializationError();
    }

    public static TextToSpeechHelper getInstance() {
        if (instance == null) {
            instance = new TextToSpeechHelper();
        }
        return instance;
    }

    public void initialize(Context context) {
        this.context = context;
    }

    public void initializeTts(final iTtsListener listener) {
        textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                ttsInitialized = status == TextToSpeech.SUCCESS;
                if (ttsInitialized) {
                    listener.onInitialized();
                } else {
                    listener.onInitializationError();
                }
            }
        });
    }

    public boolean isTtsInitialized() {
        return ttsInitialized;
    }

    public void stopSpeech() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    /**
     * Sets the speaking language; the country and variant of the locale are kept only when asked.
     */
    public void setLocale(Locale locale, boolean withCountry, boolean withVariant) {
        textToSpeech.setLanguage(new Locale(locale.getLanguage(), withCountry ? locale.getCountry() : "",
                withVariant ? locale.getVariant() : ""));
    }

    public void setSpeechSpeed(float speed) {
        textToSpeech.setSpeechRate(speed);
    }

    public void speakData(String text) {
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(text.hashCode()));
    }
}

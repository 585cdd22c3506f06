/*
 * Drives the dictionary details screen through real navigation from MainActivity. It checks the
 * shown texts, copy and share, speech, back and the favourite star. In the seeded dictionary, row
 * 8 of the full English list is book, meaning किताब. Speech is checked through Robolectric's
 * TextToSpeech shadow, and the test fires the engine's init callback by hand.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobileschool.englishtohindiDictionaryoffline.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

public class DetailsTest extends AppTestBase {

    private static String text(DictionaryDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    private static int star(DictionaryDetailsActivity details) {
        // Compares the resource id the drawable was created from, since the star is swapped
        // between ic_star and ic_star_border.
        return shadowOf(((ImageView) details.findViewById(R.id.ivFavorite)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsWordAndMeaningToCopyAndShare() {
        DictionaryDetailsActivity details = openWord(8);
        assertEquals("book", text(details, R.id.tv_eng_word));
        assertEquals("किताब", text(details, R.id.tv_urdu_meaning));
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        details.findViewById(R.id.iv_copy_urdu).performClick();
        assertEquals("किताब", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying English after Hindi leaves only the English clip, because each copy replaces the
        // primary clip; the toast checked is the latest one.
        details.findViewById(R.id.iv_copy_eng).performClick();
        assertEquals("book", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());

        details.findViewById(R.id.share_arabicWord).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the original ACTION_SEND intent in EXTRA_INTENT, and the shared text
        // sits in that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("किताब", send.getStringExtra(Intent.EXTRA_TEXT));
        details.findViewById(R.id.share_engword).performClick();
        send = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("book", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void newlinesAreRemovedFromTheShownTexts() {
        // Built directly with extras so the text can contain newlines, which the screen strips:
        // "good\nday" shows as goodday.
        Intent intent = new Intent(main, DictionaryDetailsActivity.class)
                .putExtra("eng_word", "good\nday").putExtra("arabic_meaning", "अच्छा\n")
                .putExtra("word_position", 5);
        DictionaryDetailsActivity details = Robolectric.buildActivity(DictionaryDetailsActivity.class, intent).setup().get();
        assertEquals("goodday", text(details, R.id.tv_eng_word));
        assertEquals("अच्छा", text(details, R.id.tv_urdu_meaning));
    }

    @Test
    public void speakersSpeakOnceTheEngineIsUp() {
        DictionaryDetailsActivity details = openWord(8);
        // Registers both locales as available to the shadow engine before either speaker sets its
        // language.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en", "US"));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("hi", "IN"));
        details.findViewById(R.id.iv_speaker_eng).performClick();
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The engine made by the tap is initialized by hand; after SUCCESS it has spoken book in
        // en-US.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("book", shadowOf(engine).getLastSpokenText());
        assertEquals(new Locale("en", "US"), shadowOf(engine).getCurrentLanguage());

        // The second speaker reuses the same engine instance and switches it to hi-IN.
        details.findViewById(R.id.iv_speaker_urdu).performClick();
        assertEquals("किताब", shadowOf(engine).getLastSpokenText());
        assertEquals(new Locale("hi", "IN"), shadowOf(engine).getCurrentLanguage());
    }

    @Test
    public void backClosesTheScreenAndStopsSpeech() {
        DictionaryDetailsActivity details = openWord(8);
        details.findViewById(R.id.iv_speaker_eng).performClick();
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Back must both finish the screen and stop the engine that was speaking.
        details.findViewById(R.id.ivBack).performClick();
        assertTrue(details.isFinishing());
        assertTrue(shadowOf(engine).isStopped());
    }

    @Test
    public void starAddsAndRemovesTheFavourite() {
        DictionaryDetailsActivity details = openWord(8);
        assertEquals(R.drawable.ic_star_border, star(details));
        details.findViewById(R.id.ivFavorite).performClick();
        assertEquals(R.drawable.ic_star, star(details));
        assertEquals("Added to Favourites", ShadowToast.getTextOfLatestToast());

        // Opening word 8 again shows it starred, so the favourite outlives the screen; word 9
        // stays unstarred.
        assertEquals(R.drawable.ic_star, star(openWord(8)));
        assertEquals(R.drawable.ic_star_border, star(openWord(9)));

        // The first screen is still usable, and unstarring there is seen when word 8 is opened
        // afresh.
        details.findViewById(R.id.ivFavorite).performClick();
        assertEquals(R.drawable.ic_star_border, star(details));
        assertEquals("Removed from Favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_star_border, star(openWord(8)));
    }
}

/*
 * Exercises the translator screen opened from the main screen: language spinners, swapping, typed
 * and spoken translation, the history list and its row actions, clearing history, and the in-app
 * keyboard. A result can arrive after the click, so each helper notes the size of
 * TranslatorActivity.mainlist, acts, then polls until the list grows or a toast appears, and lays
 * the screen out before reading rows. History is checked both as visible rows and as rows in
 * DatabaseHelper.TBL_TRANSLATION. Speech goes through Robolectric's text-to-speech shadow, and the
 * test fires its init callback by hand.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobileschool.englishtohindiDictionaryoffline.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TranslatorTest extends AppTestBase {
    /**
     * These views are looked up once per test in openTranslator and read again after later
     * layouts.
     */
    private TranslatorActivity translator;
    private Spinner from, to;
    private EditText input;
    private RecyclerView history;

    @Before
    public void openTranslator() {
        main.findViewById(R.id.btnTranslator).performClick();
        translator = follow(main, TranslatorActivity.class);
        from = translator.findViewById(R.id.spinnerfrom);
        to = translator.findViewById(R.id.spinnerto);
        input = translator.findViewById(R.id.input_text);
        history = translator.findViewById(R.id.myrecycler);
    }

    /** Chooses languages by spinner position, as a user picks them from the list. */
    private void choose(int source, int target) {
        // Both spinners are set before a single layout pass, and selected() reads the row views
        // only after that layout.
        from.setSelection(source);
        to.setSelection(target);
        layout(translator);
    }

    private void translate(String text) throws InterruptedException {
        // The row count is taken before the click, so the wait can tell a new result from old
        // history.
        int rows = TranslatorActivity.mainlist.size();
        // Clearing toasts first means any toast the wait sees comes from this click.
        ShadowToast.reset();
        input.setText(text);
        translator.findViewById(R.id.translate_button).performClick();
        // Either a new row or any toast ends the wait, so refused input, such as empty text, also
        // returns.
        waitFor(() -> TranslatorActivity.mainlist.size() > rows || ShadowToast.getTextOfLatestToast() != null);
        layout(translator);
    }

    private List<String> translations() {
        List<String> texts = new ArrayList<>();
        // Only laid-out child views are read, which is why callers lay the screen out first.
        for (int i = 0; i < history.getChildCount(); i++) {
            texts.add(((TextView) history.getChildAt(i).findViewById(R.id.translated_text)).getText().toString());
        }
        return texts;
    }

    private String micLanguage(int mic) {
        translator.findViewById(mic).performClick();
        // A null request means the mic click started no recognizer, as when both spinners hold the
        // same language. The method then returns null instead of throwing.
        ShadowActivity.IntentForResult request = shadowOf(translator).getNextStartedActivityForResult();
        return request == null ? null : request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE);
    }

    private String selected(Spinner spinner) {
        // Reads the label inside the spinner's shown row rather than the adapter item, so it
        // checks what the user sees.
        return ((TextView) spinner.getSelectedView().findViewById(R.id.textView)).getText().toString();
    }

    private int storedRows() {
        // A new DatabaseHelper counts the table's rows, so the check covers what was saved, not
        // just what is shown.
        return (int) DatabaseUtils.queryNumEntries(
                new DatabaseHelper(translator).getReadableDatabase(), DatabaseHelper.TBL_TRANSLATION);
    }

    private TextToSpeech startedEngine() {
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The test reports SUCCESS to the init listener itself. The speak assertions that follow
        // show the activity sets the language and speaks only once init is reported.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return engine;
    }

    @Test
    public void opensEnglishToHindiAndSavesAChoice() {
        // The asserts show 104 languages, with positions 24 and 85 giving French and Spanish.
        assertEquals(104, from.getAdapter().getCount());
        assertEquals("English", selected(from));
        assertEquals("Hindi", selected(to));
        choose(24, 85);
        assertEquals("French", selected(from));
        // Each mic takes its recognizer language from its own spinner: the first mic from the
        // source, the second from the target.
        assertEquals("fr-FR", micLanguage(R.id.lootieMic1));
        assertEquals("es-ES", micLanguage(R.id.lootieMic2));
    }

    @Test
    public void swapSwapsLanguagesBothWays() throws Exception {
        translator.findViewById(R.id.swape).performClick();
        layout(translator);
        assertEquals("Hindi", selected(from));
        assertEquals("English", selected(to));
        // After the swap the first mic hears Hindi, so the swap moves both the selection and the
        // mic language.
        assertEquals("hi-IN", micLanguage(R.id.lootieMic1));
        translate("अच्छा दिन");
        translator.findViewById(R.id.swape).performClick();
        layout(translator);
        assertEquals("English", selected(from));
        translate("good day");
        // Rows stay in translation order, oldest first, and each row holds the result in the other
        // direction.
        assertEquals(Arrays.asList("good day", "अच्छा दिन"), translations());
    }

    @Test
    public void translationGoesToHistoryAndIsSpokenEvenOnTheAdTurn() throws Exception {
        // Hindi is registered with the shadow so that setting that locale reports it as available.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("hi", "IN"));
        translate("good boy");
        TextToSpeech engine = startedEngine();
        assertEquals("अच्छा लड़का", shadowOf(engine).getLastSpokenText());
        assertEquals(new Locale("hi", "IN"), shadowOf(engine).getCurrentLanguage());
        translate("good day");
        // Two translations give two visible rows and two stored rows.
        assertEquals(Arrays.asList("अच्छा लड़का", "अच्छा दिन"), translations());
        assertEquals(2, storedRows());
    }

    @Test
    public void emptyTextIsRefusedAndAnEmptyAnswerStoresNothing() throws Exception {
        translate("");
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        // A single space passes the empty check but yields no translation; the asserts show the
        // "No Internet" toast and nothing stored.
        translate(" ");
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(0, history.getChildCount());
        assertEquals(0, storedRows());
    }

    @Test
    public void micsTranslateWhatIsHeardEachWay() throws Exception {
        hear(R.id.lootieMic1, "en-US", "good boy");
        hear(R.id.lootieMic2, "hi-IN", "अच्छा लड़का");
        translate("good day");
        translator.findViewById(R.id.lootieMic2).performClick();
        // A cancelled recognizer result adds nothing, so four successful translations leave four
        // rows.
        shadowOf(translator).receiveResult(shadowOf(translator).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        translate("good day");
        assertEquals(Arrays.asList("अच्छा लड़का", "good boy", "अच्छा दिन", "अच्छा दिन"), translations());
        // With the same position in both spinners, the first mic starts no recognition and shows a
        // toast instead.
        choose(19, 19);
        assertNull(micLanguage(R.id.lootieMic1));
        assertEquals("please select other language", ShadowToast.getTextOfLatestToast());
    }

    private void hear(int mic, String language, String speech) throws Exception {
        translator.findViewById(mic).performClick();
        ShadowActivity.IntentForResult request = shadowOf(translator).getNextStartedActivityForResult();
        assertEquals(language, request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        int rows = TranslatorActivity.mainlist.size();
        // The result comes back as a one-item EXTRA_RESULTS list, the shape a recognizer returns.
        shadowOf(translator).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(speech))));
        waitFor(() -> TranslatorActivity.mainlist.size() > rows);
        layout(translator);
    }

    @Test
    public void historyRowActionsUseItsTranslation() throws Exception {
        ShadowTextToSpeech.addLanguageAvailability(new Locale("hi", "IN"));
        translate("good boy");
        TextToSpeech engine = startedEngine();
        View row = history.getChildAt(0);
        row.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) translator.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("अच्छा लड़का", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied !!!", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.share).performClick();
        // The share button starts a chooser, so the text sits in the wrapped EXTRA_INTENT, not on
        // the started intent.
        Intent share = shadowOf(translator).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("अच्छा लड़का", share.getStringExtra(Intent.EXTRA_TEXT));
        row.findViewById(R.id.mesage).performClick();
        assertEquals("अच्छा लड़का", shadowOf(translator).getNextStartedActivity().getStringExtra("sms_body"));
        // Clearing the spoken text first proves the speaker button speaks again, rather than
        // leaving the earlier text in place.
        shadowOf(engine).clearLastSpokenText();
        row.findViewById(R.id.speaker).performClick();
        assertEquals("अच्छा लड़का", shadowOf(engine).getLastSpokenText());
        assertEquals(new Locale("hi", "IN"), shadowOf(engine).getCurrentLanguage());

        // checkActivities(true) makes a start with no resolving activity throw. The store intent
        // is registered to a fake browser, so the whatsapp button ends by starting it, while the
        // massanger button, with nothing registered, shows an install toast.
        shadowOf(translator.getApplication()).checkActivities(true);
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(translator.getPackageManager()).addResolveInfoForIntent(store, browser);
        row.findViewById(R.id.whatsapp).performClick();
        assertEquals(store.getData(), shadowOf(translator).getNextStartedActivity().getData());
        row.findViewById(R.id.massanger).performClick();
        assertEquals("Please Install Facebook Messenger", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearHistoryAfterConfirming() throws Exception {
        translator.findViewById(R.id.del).performClick();
        // With no history, the delete button only toasts and opens no dialog.
        assertEquals("No Record Found", ShadowToast.getTextOfLatestToast());
        translate("good boy");
        translator.findViewById(R.id.del).performClick();
        // The dialog's yes button both hides the list and empties the table.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(View.GONE, history.getVisibility());
        assertEquals(0, storedRows());
    }

    @Test
    public void arabicSourceTypesWithTheInAppKeyboard() throws Exception {
        KeyboardView keyboard = translator.findViewById(R.id.keyboardview);
        input.performClick();
        // With the default languages, tapping the input leaves the in-app keyboard hidden.
        assertEquals(View.GONE, keyboard.getVisibility());
        // With positions 3 and 34 selected, tapping the input shows the keyboard.
        choose(3, 34);
        input.performClick();
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        press(keyboard, 'ب');
        // Moving the cursor to 0 shows that keys insert at the cursor: the second key lands before
        // the first, giving "اب".
        input.setSelection(0);
        press(keyboard, 'ا');
        assertEquals("اب", input.getText().toString());
        // The cursor sits at 1 after the insert, so delete removes 'ا' and leaves "ب".
        press(keyboard, Keyboard.KEYCODE_DELETE);
        assertEquals("ب", input.getText().toString());
        // Codes -1234, 6 and 16 change the first key's code while leaving the text unchanged.
        press(keyboard, -1234);
        assertEquals('1', keyboard.getKeyboard().getKeys().get(0).codes[0]);
        press(keyboard, 6);
        assertEquals('١', keyboard.getKeyboard().getKeys().get(0).codes[0]);
        press(keyboard, 16);
        assertEquals('ض', keyboard.getKeyboard().getKeys().get(0).codes[0]);
        assertEquals("ب", input.getText().toString());
        // Code 10 leaves the text unchanged but produces a history row.
        press(keyboard, 10);
        assertEquals("ب", input.getText().toString());
        // This waits for any row at all, which holds only if mainlist is empty when this test
        // begins.
        waitFor(() -> TranslatorActivity.mainlist.size() > 0);
        layout(translator);
        assertEquals(1, translations().size());
    }

    /** Presses the key with this code on the keyboard the view shows. */
    private void press(KeyboardView view, int code) {
        // Keys are matched on their first code only, and the press goes straight to the activity's
        // listener, bypassing the view's touch handling.
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                translator.myKeyboard.onKey(code, key.codes);
                return;
            }
        }
        // A code missing from the current layout fails the test, so a press meant for another
        // layout cannot pass silently.
        throw new AssertionError("no key " + code);
    }
}

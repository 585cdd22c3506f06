/*
 * Exercises the dictionary chat screen opened from MainActivity: the full English and Hindi lists,
 * prefix search in either direction, clearing, swapping, speech input, the word of the day and the
 * online search. Three lists share the screen: myrecycler holds search results, myrecycler1 the
 * full English list and myrecycler2 the full Hindi list. Each tap is checked through the intent it
 * starts, whose extras carry the English word, the meaning and the word's id.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.mobileschool.englishtohindiDictionaryoffline.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class DictionaryTest extends AppTestBase {
    private ChatActivity chat;
    private RecyclerView search, english, hindi;
    private EditText input;

    @Before
    public void openDictionary() {
        main.findViewById(R.id.btnDictionary).performClick();
        chat = follow(main, ChatActivity.class);
        search = chat.findViewById(R.id.myrecycler);
        english = chat.findViewById(R.id.myrecycler1);
        hindi = chat.findViewById(R.id.myrecycler2);
        input = chat.findViewById(R.id.input_text);
    }

    private void type(String text) {
        input.setText(text);
        // Lays out after typing, since rows reads only the children the RecyclerView has laid out.
        layout(chat);
    }

    private void assertOpensDetails(String word, String meaning, int id) {
        Intent details = shadowOf(chat).getNextStartedActivity();
        assertEquals(DictionaryDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(word, details.getStringExtra("eng_word"));
        assertEquals(meaning, details.getStringExtra("arabic_meaning"));
        // word_position holds the word's id, not its row: air, at row 1 of the full list, carries
        // 2.
        assertEquals(id, details.getIntExtra("word_position", 0));
    }

    @Test
    public void fullEnglishListOpensTappedWord() {
        assertEquals(View.VISIBLE, english.getVisibility());
        assertEquals(Arrays.asList("apple", "air", "animal"), rows(english).subList(0, 3));
        tapRow(english, 1);
        assertOpensDetails("air", "हवा", 2);
    }

    @Test
    public void englishPrefixListsMatchesAndClearBringsFullListBack() {
        type("bo");
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals(View.GONE, english.getVisibility());
        assertEquals(Arrays.asList("boat", "book", "boy"), rows(search));
        tapRow(search, 1);
        assertOpensDetails("book", "किताब", 9);

        type("xyz");
        // An unmatched prefix leaves the search adapter empty.
        assertEquals(0, search.getAdapter().getItemCount());

        // On this screen, translate_button clears the input and hides the search list, bringing
        // the full English list back.
        chat.findViewById(R.id.translate_button).performClick();
        layout(chat);
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, search.getVisibility());
        assertEquals(View.VISIBLE, english.getVisibility());
    }

    @Test
    public void swapSearchesHindiMeaningsAndSwapsBack() {
        TextView left = chat.findViewById(R.id.lang_left);
        Toolbar toolbar = chat.findViewById(R.id.toolBar);
        chat.findViewById(R.id.swape).performClick();
        layout(chat);
        assertEquals("HINDI", left.getText().toString());
        assertEquals("अंग्रेजी हिन्दी शब्दकोश", toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, hindi.getVisibility());
        assertEquals("सेब", rows(hindi).get(0));
        // Tapping a Hindi row still sends the English word as eng_word and the Hindi word as the
        // meaning.
        tapRow(hindi, 0);
        assertOpensDetails("apple", "सेब", 1);

        // After the swap, a Hindi prefix searches meanings: लड़क matches two words, and row 1
        // opens girl with id 25.
        type("लड़क");
        assertEquals(Arrays.asList("लड़का", "लड़की"), rows(search));
        tapRow(search, 1);
        assertOpensDetails("girl", "लड़की", 25);

        chat.findViewById(R.id.swape).performClick();
        layout(chat);
        assertEquals("English", left.getText().toString());
        assertEquals("English Hindi Dictionary", toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, english.getVisibility());
        assertEquals(View.GONE, hindi.getVisibility());
    }

    @Test
    public void dayWordAndAManagerReopenedAfterCloseReadTheDictionary() {
        NameModel word = DBManager.getInstance(chat).getDayWord(9);
        assertEquals("book", word.getWords());
        assertEquals("किताब", word.getMeaning());
        // Closing the singleton and asking again must give a manager that reopens the database;
        // "bo" still finds three words.
        DBManager.getInstance(chat).close();
        assertEquals(3, DBManager.getInstance(chat).getEnglish("bo").size());
    }

    @Test
    public void micsRecogniseInTheirLanguageAndResultSearches() {
        chat.findViewById(R.id.lootieMic2).performClick();
        // Each mic asks for its own language, in the exact forms hi_IN and en-US.
        assertEquals("hi_IN", shadowOf(chat).getNextStartedActivityForResult().intent
                .getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        chat.findViewById(R.id.lootieMic1).performClick();
        ShadowActivity.IntentForResult request = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals("en-US", request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("boy", "buoy")));
        // Only the first recognized phrase is used: boy fills the input and is searched, while
        // buoy is dropped.
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, result);
        layout(chat);
        assertEquals("boy", input.getText().toString());
        assertEquals(Arrays.asList("boy"), rows(search));
    }

    @Test
    public void micWithoutRecognizerSaysNotSupported() {
        // With activity checks on, an intent that nothing resolves throws
        // ActivityNotFoundException, and the screen answers with this toast.
        shadowOf(chat.getApplication()).checkActivities(true);
        chat.findViewById(R.id.lootieMic1).performClick();
        assertEquals("Sorry your device not supported", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlineSearchToastsFirstWord() throws Exception {
        chat.callSearchAPi("bo");
        // The answer arrives asynchronously, so the main looper is idled until a toast appears,
        // for up to ten seconds.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("boat", ShadowToast.getTextOfLatestToast());
    }
}

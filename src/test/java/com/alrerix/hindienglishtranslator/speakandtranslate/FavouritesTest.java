/*
 * Drives the favourites screen from the main screen's button: it starts empty, two words are
 * starred on their details screens, and one is then unstarred from the favourites list. The
 * empty-state label and the listed words are checked after each change.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mobileschool.englishtohindiDictionaryoffline.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

public class FavouritesTest extends AppTestBase {

    /** Stars a word of the dictionary's full English list and leaves its details. */
    private void starWord(int row) {
        DictionaryDetailsActivity details = openWord(row);
        details.findViewById(R.id.ivFavorite).performClick();
        details.findViewById(R.id.ivBack).performClick();
    }

    @Test
    public void listsStarredWordsAndDropsOneUnstarredOnItsDetails() {
        main.findViewById(R.id.btnFavourites).performClick();
        // The favourites screen is built from the intent that main tried to start instead of being
        // launched for real. setup() takes it through create, start and resume, so it can be
        // paused and resumed later.
        ActivityController<FavoriteActivity> screen = Robolectric.buildActivity(FavoriteActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        FavoriteActivity favourites = screen.get();
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.tvNotFound).getVisibility());

        starWord(8);
        starWord(3);
        // The screen was built before any word was starred, and the test counts on this pause and
        // resume to make it read the new stars.
        screen.pause().resume();
        layout(favourites);
        RecyclerView list = favourites.findViewById(R.id.recycler_view);
        assertEquals(View.GONE, favourites.findViewById(R.id.tvNotFound).getVisibility());
        // Row 8 was starred before row 3, and "book" is listed above "answer", so the list keeps
        // starring order rather than dictionary order.
        assertEquals(Arrays.asList("book", "answer"), rows(list));

        // Index 1 is "answer", the second word starred.
        tapRow(list, 1);
        DictionaryDetailsActivity details = follow(favourites, DictionaryDetailsActivity.class);
        details.findViewById(R.id.ivFavorite).performClick();
        details.findViewById(R.id.ivBack).performClick();
        screen.pause().resume();
        layout(favourites);
        // The same list reference still works after the resume because the activity is reused, not
        // rebuilt.
        assertEquals(Arrays.asList("book"), rows(list));
    }
}

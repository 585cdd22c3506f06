/*
 * Checks that each of the main screen's three buttons starts its matching activity, pairing button
 * ids with expected classes by array position.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.mobileschool.englishtohindiDictionaryoffline.R;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    @Test
    public void eachButtonOpensItsScreen() {
        int[] buttons = {R.id.btnTranslator, R.id.btnDictionary, R.id.btnFavourites};
        Class<?>[] screens = {TranslatorActivity.class, ChatActivity.class, FavoriteActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // getNextStartedActivity removes the intent from the queue, so each pass sees only its
            // own button's launch.
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}

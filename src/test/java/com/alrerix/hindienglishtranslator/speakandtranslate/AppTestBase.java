package com.alrerix.hindienglishtranslator.speakandtranslate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobileschool.englishtohindiDictionaryoffline.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts each test on a fresh app: the singletons of the previous test are dropped, and MainActivity
 * has copied the dictionary and filled the word lists, as on a first launch.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected MainActivity main;

    @Before
    public void launchApp() throws Exception {
        for (String name : new String[]{"manager", "DBHelper"}) {
            setStatic(DBManager.class, name, null);
        }
        setStatic(SharedPref.class, "instance", null);
        setStatic(TextToSpeechHelper.class, "instance", null);
        TranslatorActivity.mainlist.clear();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Starts the activity that the given one asked for, laid out on a phone-sized screen. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        layout(activity);
        return activity;
    }

    protected static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        idle();
    }

    /** Opens a word of the dictionary's full English list, as a user does. */
    protected DictionaryDetailsActivity openWord(int row) {
        main.findViewById(R.id.btnDictionary).performClick();
        ChatActivity chat = follow(main, ChatActivity.class);
        tapRow(chat.findViewById(R.id.myrecycler1), row);
        return follow(chat, DictionaryDetailsActivity.class);
    }

    /** Taps the row at a position of a list on screen. */
    protected static void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The first text of each row a list shows. */
    protected static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(firstText(list.getChildAt(i)));
        }
        return texts;
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, as a user waits for an answer. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            idle();
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * The setup steps run in order. The dictionary copy is attempted before the word lists are read,
 * and the speech helper gets its context before any screen can ask for the engine. After setup,
 * each of the three buttons is wired to one screen.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mobileschool.englishtohindiDictionaryoffline.R;

import java.io.IOException;

/**
 * The launcher: copies the bundled dictionary on first run, loads the full word lists, gives the
 * speech helper its context and opens the three screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        try {
            new DBManager(this).createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Constant.arrayListDictionary1 = DBManager.getInstance(this).getEnglish("");
        Constant.arrayListDictionary3 = DBManager.getInstance(this).getHindi("");
        // Passes the application context so the shared helper does not keep this activity alive;
        // initializeTts later builds its engine from this context.
        TextToSpeechHelper.getInstance().initialize(getApplicationContext());

        open(R.id.btnTranslator, TranslatorActivity.class);
        open(R.id.btnDictionary, ChatActivity.class);
        open(R.id.btnFavourites, FavoriteActivity.class);
    }

    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the screen with an explicit intent; MainActivity stays on the back stack
                // under it.
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}

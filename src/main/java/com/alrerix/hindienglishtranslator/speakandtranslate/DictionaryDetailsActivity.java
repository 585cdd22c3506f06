/*
 * Shows one dictionary entry, an English word and its Hindi meaning passed in as intent extras,
 * and lets the user share, copy, hear or favourite either side. onCreate reads the extras, strips
 * newlines for display, and sets the star icon from DBManager's favourite lookup keyed by
 * word_position. The star click re-reads the raw extras and toggles the favourite row. Speech goes
 * through the shared TextToSpeechHelper singleton: speakData speaks at once, or initializes the
 * engine and retries from the init callback. stopSpeech halts that helper plus this activity's own
 * engine and media player when leaving the screen.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdView;
import com.mobileschool.englishtohindiDictionaryoffline.R;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;

public class DictionaryDetailsActivity extends AppCompatActivity {
    private ImageView ivBack;
    /**
     * Set from intent extras and cleaned of newlines in onCreate; a star tap replaces them with
     * the raw extras, so a favourite row stores the text exactly as passed in.
     */
    String eng_word,hindi_meaning;
    private TextView tvEngWord,tvHindiMeaning;
    private ImageView shareHindiword,shareEngword,ivSpeakerEng,ivFavorite,ivCopyEng,ivSpeakerHindi,ivCopyHindi;
    private LinearLayout linearNativeAds;
    Intent intent;
    MediaPlayer mMediaPlayer;
    boolean isOther;
    /**
     * Entry id used both as the favourite lookup key and as the FLD_DIC_ID stored by addFavorite;
     * it defaults to 0 when the extra is absent.
     */
    int word_position;
    /**
     * Set in onCreate from the database check and read by chanageFavoriteStatus to pick an icon.
     */
    boolean mIsFavorite = false;
    String flag = "en";
    TextToSpeech textToSpeech;
    AdView adView;
    FrameLayout mAdView;
    LinearLayout mBannerContainer;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary_details);
        overridePendingTransition(0, 0);
        initViews();

        FrameLayout adContainerView = findViewById(R.id.adView);
        View view = findViewById(R.id.sep);

        // The banner is built only when Constant.mbanner is set; otherwise the container and its
        // separator view are hidden so no empty strip remains.
        if(Constant.mbanner){
            new AdaptiveBanner(this, adContainerView, getString(R.string.admob_banner_id));

        }else{
            adContainerView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        intent = getIntent();
        eng_word = intent.getStringExtra("eng_word");
        hindi_meaning = intent.getStringExtra("arabic_meaning");
        word_position = intent.getIntExtra("word_position", 0);
        // Newlines are removed for display, so "apple\n" shows as "apple". getStringExtra returns
        // null for a missing extra, so the caller must supply both text extras.
        eng_word = eng_word.replace("\n", "");
        hindi_meaning = hindi_meaning.replace("\n", "");

        tvEngWord.setText(eng_word);
        tvHindiMeaning.setText(hindi_meaning);
        // The initial star state comes from the database, not from any extra, so reopening an
        // entry reflects earlier toggles.
        if(DBManager.getInstance(DictionaryDetailsActivity.this).checkIsFavorite(word_position)){
            mIsFavorite = true;
            ivFavorite.setImageResource(R.drawable.ic_star);
        }else{
            mIsFavorite = false;
            ivFavorite.setImageResource(R.drawable.ic_star_border);
        }

        shareHindiword.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Constant.share(DictionaryDetailsActivity.this, "", hindi_meaning);
            }
        });
        shareEngword.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Constant.share(DictionaryDetailsActivity.this, "", eng_word);
            }
        });
        ivSpeakerEng.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each speaker button passes its own locale, US English here and Hindi (India)
                // below, so the helper switches voice on every tap.
                speakData(new Locale("en", "US"), eng_word);
            }
        });
        ivSpeakerHindi.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                speakData(new Locale("hi", "IN"), hindi_meaning);
            }
        });
        ivCopyEng.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Constant.copyText(DictionaryDetailsActivity.this, "textEng", eng_word);
            }
        });
        ivCopyHindi.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Constant.copyText(DictionaryDetailsActivity.this, "textHindi", hindi_meaning);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ivFavorite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Re-reads the extras so the stored row uses the unmodified strings and id,
                // overwriting the newline-stripped copies held in the fields.
                eng_word = intent.getStringExtra("eng_word");
                hindi_meaning = intent.getStringExtra("arabic_meaning");
                word_position = intent.getIntExtra("word_position", 0);

                // Toggle: an existing favourite for this id is deleted, otherwise a new row is
                // inserted. The icon and toast follow whichever branch runs.
                if (DBManager.getInstance(getApplicationContext()).checkIsFavorite(word_position)) {
                    DBManager.getInstance(getApplicationContext()).deleteFavoriteRecord(word_position);
                    ivFavorite.setImageResource(R.drawable.ic_star_border);
                    Toast.makeText(getApplicationContext(), "Removed from Favourites", Toast.LENGTH_SHORT).show();
                } else {
                    addFavorite();
                    ivFavorite.setImageResource(R.drawable.ic_star);
                    Toast.makeText(getApplicationContext(), "Added to Favourites", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void initViews(){
        ivBack=findViewById(R.id.ivBack);
        shareEngword=findViewById(R.id.share_engword);
        shareHindiword=findViewById(R.id.share_arabicWord);
        tvEngWord=findViewById(R.id.tv_eng_word);
        tvHindiMeaning=findViewById(R.id.tv_urdu_meaning);
        ivSpeakerEng=findViewById(R.id.iv_speaker_eng);
        ivCopyEng=findViewById(R.id.iv_copy_eng);
        ivSpeakerHindi=findViewById(R.id.iv_speaker_urdu);
        ivCopyHindi=findViewById(R.id.iv_copy_urdu);
        ivFavorite=findViewById(R.id.ivFavorite);
    }

    /**
     * Starts the shared engine. When initialization succeeds, the callback calls speakData again,
     * which now takes the initialized branch, so the first tap still speaks. A null sentence only
     * initializes. Initialization errors are ignored, and an exception thrown while starting is
     * shown as a long toast.
     */
    private void initializeTts(final Locale locale, final String SpeakingSentence) {
        try {
            TextToSpeechHelper.getInstance().initializeTts(new TextToSpeechHelper.iTtsListener() {
                @Override
                public void onInitialized() {
                    if (SpeakingSentence != null) {
                        speakData(locale, SpeakingSentence);
                    }
                }

                @Override
                public void onInitializationError() {
                }
            });
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    private void speakData(Locale locale, String SpeakingSentence) {
        // Any utterance already playing is cut off first, so taps do not overlap.
        TextToSpeechHelper.getInstance().stopSpeech();
        if (!TextToSpeechHelper.getInstance().isTtsInitialized()) {
            try {
                initializeTts(locale, SpeakingSentence);
            } catch (Exception e) {
                Log.i("error : ", e.toString());
            }
        } else {
            // The locale is applied on every call because the helper is shared and the previous
            // tap may have used the other language; speed 1 is also passed each time.
            TextToSpeechHelper.getInstance().setLocale(locale, true, false);
            TextToSpeechHelper.getInstance().setSpeechSpeed(1);
            TextToSpeechHelper.getInstance().speakData(SpeakingSentence);
        }
    }

    /**
     * Uses the older speak signature that takes a parameter map, carrying the fixed utterance id
     * "MessageId". A rate of 0.7 is slower than the normal 1.0, and QUEUE_FLUSH drops anything
     * still queued.
     */
    private void ttsUnder20(String text) {
        if (textToSpeech != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
            textToSpeech.setSpeechRate(0.7f);
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, map);
        }
    }

    /**
     * Same as ttsUnder20, but uses the four-argument speak call with this activity's hash code as
     * the utterance id.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private void ttsGreater21(String text) {
        if (textToSpeech != null) {
            String utteranceId = this.hashCode() + "";
            textToSpeech.setSpeechRate(0.7f);
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
        }
    }

    /**
     * Plays the sentence as streamed audio. The URL template is Constant.oProvider, loaded from
     * FileIOUtils.getOData and cached in that static field only while it is still empty. The
     * sentence is URL-encoded as UTF-8 before substitution, so "good day" becomes "good+day".
     * Preparation is asynchronous: playback starts in onPrepared, the player releases itself on
     * completion, and an error or thrown exception ends in the coming_soon toast.
     */
    private void getAudio(String SpeakingSentence, String langCode) {
        try {
            if (Constant.oProvider.equals("")) {
                Constant.oProvider = FileIOUtils.getOData(DictionaryDetailsActivity.this);
            }
            String url_provider = Constant.oProvider;
            Log.e("url_provider", url_provider);
            SpeakingSentence = URLEncoder.encode(SpeakingSentence, "UTF-8");
            // "**" is replaced by the language code, "##" by the encoded text
            String url = url_provider.replace("**", langCode).replace("##", SpeakingSentence);
            Log.e("url", url);
            Log.e("lang", langCode);
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // A failure here is swallowed and the player stays idle, so the prepareAsync call
            // below then throws IllegalStateException, which the outer catch turns into the toast.
            try {
                mMediaPlayer.setDataSource(url);
            }catch (Exception e){

            }

            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                }


            });
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Constant.showToast(DictionaryDetailsActivity.this, getString(R.string.coming_soon));
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call onCompletion.
                    return true;

                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }

            });
        } catch (IOException e) {
            e.printStackTrace();
            Constant.showToast(DictionaryDetailsActivity.this, getString(R.string.coming_soon));
        } catch (Exception e) {
            e.printStackTrace();
            Constant.showToast(DictionaryDetailsActivity.this, getString(R.string.coming_soon));
        }
    }

    /**
     * Shows the opposite of the current mIsFavorite state, that is, the icon after a toggle. It
     * uses the starfilled/starunfilled drawables rather than the ic_star pair set in onCreate.
     */
    public void chanageFavoriteStatus() {
        if (mIsFavorite) {
            ivFavorite.setImageResource(R.drawable.starunfilled);
        } else {
            ivFavorite.setImageResource(R.drawable.starfilled);
        }
    }

    /**
     * Builds one favourites row of id, English word and Hindi meaning from the current field
     * values and hands it to DBManager.insert.
     */
    private void addFavorite() {
        ContentValues favoriteValues = new ContentValues();
        favoriteValues.put(DBManager.FLD_DIC_ID, word_position);
        favoriteValues.put(DBManager.FLD_DIC_ENG, eng_word);
        favoriteValues.put(DBManager.FLD_DIC_HINDI, hindi_meaning);
        DBManager.getInstance(this).insert(DBManager.TBL_FAVORITES, null, favoriteValues);

    }

    /**
     * Stops the shared helper's speech and this activity's own engine, and pauses its player.
     * Exceptions are absorbed so leaving the screen is never interrupted; isPlaying on a released
     * player throws IllegalStateException, which lands in the catch.
     */
    public void stopSpeech() {
        try {
            TextToSpeechHelper.getInstance().stopSpeech();
            if (textToSpeech != null) {
                if (textToSpeech.isSpeaking()) {
                    textToSpeech.stop();
                }
            }

            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The default back handling finishes the activity, and stopSpeech then silences any speech or
     * audio still running. The toolbar arrow calls this method too, so both exits take the same
     * path.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stopSpeech();
    }
}

/*
 * Runs an English–Hindi dictionary screen: the user types or speaks a word, matching entries are
 * fetched through DBManager and listed, and tapping an entry opens DictionaryDetailsActivity with
 * that entry's id, word and meaning. The fields isEnglish and check hold the current direction;
 * the swap button flips them together, and the text watcher, both mic handlers and the visible
 * word list all read isEnglish to pick English or Hindi data. Speech recognition results return
 * through onActivityResult into the input box, so they follow the same search path as typed text.
 * Spoken output goes either to the TextToSpeech engine or to a MediaPlayer fed by an online audio
 * URL, chosen in initilizemedia from the engine's language support result.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.inputmethodservice.Keyboard;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.mobileschool.englishtohindiDictionaryoffline.R;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ChatActivity extends AppCompatActivity implements ItemClickListner, InterstitialAdListener, TextWatcher, ItemClick, ItemClick1 {
    /**
     * Request code passed with the RECORD_AUDIO runtime permission request in permissionMethod.
     */
    private final int REQUEST_RECORD_AUDIO_PERMISSION = 1111;
    /**
     * Moves in step with isEnglish in the swap handler: both become 1 when switching to Hindi
     * input and both return to 0 when switching back.
     */
    int check=0;
   /**
    * isEnglish is 0 while input is English and 1 while input is Hindi; click is 1 after a tap in
    * the full English list and 2 after a tap in the Hindi list or the search results.
    */
   int isEnglish = 0,click=0, wordNno;
    /**
     * Source and target language codes; the swap and mic handlers always assign them as a pair so
     * they never hold the same language.
     */
    String fromLang="en", toLang="hi";
    private DictionaryAdapter dictionaryAdapter;
    private DictionaryAdapter3 dictionaryAdapter3;
    private DictionaryAdapter1 dictionaryAdapter1;
    final int REQ_CODE_SPEECH_INPUT = 100;
    /**
     * Language chosen for the TTS() setup, set to "en" or "hi" from the mic labels before
     * recognition starts.
     */
    String flag ="en";
    /**
     * Drawable ids of the input and translated language flags, swapped together whenever the
     * direction changes.
     */
    int input_flag = R.drawable.fl_en,
            translated_flag = R.drawable.fl_in;
    /**
     * Records which mic was tapped last: 1 for the left one, 2 for the right one.
     */
    int FLAG_MIC = 0;
    FrameLayout mAdView;
    public static ArrayList<ModelClass> chat_arrayList = new ArrayList<>();
    TextView lang_left, lang_right;
    Toolbar mToolbar;
    ChatAdapter chatAdapter;
    LottieAnimationView mic_left, mic_right;
    RecyclerView myrecycler,myrecycler1, myrecycler2;
    ImageView translate_button, swape;
    protected GoogleAds mGoogleAds;
    DatabaseHelper databaseHelper;
    ProgressDialog progressdialog;

    TextToSpeech textToSpeech;
    EditText input_text;

    Keyboard keyboard;

    NameModel nameModel;

    /**
     * Search results for the current input text, replaced on each keystroke by onTextChanged;
     * onClick indexes into it, so its order must match the rows of dictionaryAdapter.
     */
    public static ArrayList<NameModel> arrayListDictionary = new ArrayList<>();
    Repository repository;
    /**
     * position_click holds the id of the last tapped entry and is sent as "word_position" to the
     * details screen.
     */
    int position,position_click;
   /**
    * Word and meaning of the last tapped entry, filled by the click callbacks before
    * startActivity() reads them.
    */
   String eng_word_click,hindi_meaning_click;
   View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        // Asks for microphone access up front so the speech recognizer can be launched from either
        // mic button.
        permissionMethod();


        FrameLayout adView = findViewById(R.id.adView);
        View sep = findViewById(R.id.sep);
        // The banner is loaded only when Constant.mbanner is set; otherwise the ad container and
        // its separator are hidden so the layout closes the gap.
        if(Constant.mbanner){
            new AdaptiveBanner(this, adView,getString(R.string.admob_banner_id));
        }else{
            adView.setVisibility(View.GONE);
            sep.setVisibility(View.GONE);
        }


        mToolbar =findViewById(R.id.toolBar);
        nameModel = new NameModel();
        repository = new Repository();
        lang_left = findViewById(R.id.lang_left);
       lang_right = findViewById(R.id.lang_right);
        mic_left = findViewById(R.id.lootieMic1);
        mic_right = findViewById(R.id.lootieMic2);
        translate_button = findViewById(R.id.translate_button);
        input_text = findViewById(R.id.input_text);
        swape = findViewById(R.id.swape);
        // myrecycler shows live search results, myrecycler1 the full English list and myrecycler2
        // the full Hindi list; only one of them is visible at a time.
        myrecycler = findViewById(R.id.myrecycler);
        myrecycler1 = findViewById(R.id.myrecycler1);
        myrecycler2 = findViewById(R.id.myrecycler2);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        myrecycler.setLayoutManager(mLayoutManager);

        LinearLayoutManager tLayoutManager = new LinearLayoutManager(this);
        myrecycler1.setLayoutManager(tLayoutManager);

        LinearLayoutManager uLayoutManager = new LinearLayoutManager(this);
        myrecycler2.setLayoutManager(uLayoutManager);

        // Registers this activity as the TextWatcher, so every edit, including text set from
        // speech results or the clear button, runs the search in onTextChanged.
        input_text.addTextChangedListener(this);
      progressdialog = new ProgressDialog(this);
      progressdialog.setMax(100);
        progressdialog.setMessage("Translating....");
        progressdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER );



      // adapters with the full English and Hindi word lists
        dictionaryAdapter1 = new DictionaryAdapter1(this, Constant.arrayListDictionary1);
        myrecycler1.setAdapter(dictionaryAdapter1);
        dictionaryAdapter1.setClickListener(this);

        dictionaryAdapter3 = new DictionaryAdapter3(this, Constant.arrayListDictionary3);
        myrecycler2.setAdapter(dictionaryAdapter3);
        dictionaryAdapter3.setClickListener(this);


        // Both calls only attach click listeners; no action runs until the user taps.
        onButtonSwap();
        speachInput();


        // isEnglish starts at 0, so on a fresh launch the English list and English toolbar title
        // are shown.
        if(isEnglish==0) {
            myrecycler1.setVisibility(View.VISIBLE);
            myrecycler2.setVisibility(View.GONE);
        }
        else
        {
            myrecycler1.setVisibility(View.GONE);
            myrecycler2.setVisibility(View.VISIBLE);
        }

        if (isEnglish==0)
            toolbarEnglishD();
        else
            toolbarHindiD();


    }


    /**
     * Makes the input box unfocusable and not long-clickable, then hides the soft keyboard using
     * the window token of the given view, which must be attached to a window for the hide to
     * apply.
     */
    public void onEditDisable(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        input_text.setFocusableInTouchMode(false);
        input_text.setFocusable(false);
        input_text.setLongClickable(false);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Restores focus, touch focus, clicks and long clicks on the input box and lets the keyboard
     * appear on focus, undoing onEditDisable.
     */
    public void onEditEnable() {
        input_text.setShowSoftInputOnFocus(true);
        input_text.setTextIsSelectable(false);
        input_text.setFocusable(true);
        input_text.setFocusableInTouchMode(true);
        input_text.setClickable(true);
        input_text.setLongClickable(true);
    }


    public void onButtonSwap() {
        swape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The two label texts are exchanged first, so the mic handlers, which read these
                // labels, see the new direction right away.
                String first = lang_left.getText().toString();
                String second = lang_right.getText().toString();
                lang_left.setText(second);
                lang_right.setText(first);
                myrecycler.setVisibility(View.GONE);
                // Clearing the text fires onTextChanged with an empty string, which hides the
                // search list before the branch below picks the full list to show.
                input_text.setText("");

                // Example: starting from English (check 0, isEnglish 0) one tap takes this branch
                // and leaves both at 1; the next tap falls to the else branch and resets both to
                // 0, so the handler toggles.
                if (check == 0&&isEnglish==0) {


                    fromLang ="hi";
                    toLang ="en";
                    toolbarHindiD();
                    input_flag = R.drawable.fl_in;
                    translated_flag = R.drawable.fl_en;
                    input_text.setHint("कुछ लिखना...");

                    myrecycler1.setVisibility(View.GONE);
                    myrecycler2.setVisibility(View.VISIBLE);
                    check ++;
                    isEnglish++;
                } else {
                    fromLang ="en";
                    toLang ="hi";
                    input_flag = R.drawable.fl_en;
                    translated_flag = R.drawable.fl_in;
                    onEditEnable();
                    toolbarEnglishD();
                    input_text.setText("");
                    input_text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    input_text.setHint("Write Something...");
                    myrecycler1.setVisibility(View.VISIBLE);
                    myrecycler2.setVisibility(View.GONE);
                    check =0;
                    isEnglish=0;
                }
            }
        });
    }
    /**
     * Wires the left mic, the clear button and the right mic; each mic handler derives flag,
     * fromLang, toLang and the flag drawables from its own label before launching recognition.
     */
    public void speachInput() {
        mic_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FLAG_MIC = 1;
                // The left label is compared with the exact text "English", so any other text,
                // such as the Hindi label after a swap, selects Hindi.
                if(lang_left.getText().toString().equals("English"))
                    flag ="en";
                else
                    flag ="hi";



                if (lang_left.getText().toString().equals("English")) {
                    fromLang ="en";
                    toLang ="hi";
                    input_flag = R.drawable.fl_en;
                    translated_flag = R.drawable.fl_in;
                } else {
                    fromLang ="hi";
                    toLang ="en";
                    input_flag = R.drawable.fl_in;
                    translated_flag = R.drawable.fl_en;
                }
                speach();
            }
        });

        translate_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text runs onTextChanged with an empty string, which hides this
                // button and the search list again.
                input_text.setText("");
            }
        });

        mic_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FLAG_MIC = 2;
              // The right label is compared with the exact uppercase text "HINDI"; any other text
              // selects English.
              if(lang_right.getText().toString().equals("HINDI"))
                  flag ="hi";
            else
                  flag ="en";



                if (lang_right.getText().toString().equals("HINDI")) {
                    fromLang ="hi";
                    toLang ="en";
                    input_flag = R.drawable.fl_in;
                    translated_flag = R.drawable.fl_en;
                } else {
                    fromLang ="en";
                    toLang ="hi";
                    input_flag = R.drawable.fl_en;
                    translated_flag = R.drawable.fl_in;
                }
                speachRight();
            }
        });

    }


    /**
     * Launches the recognizer in the language opposite to the input side: en-US when isEnglish is
     * nonzero (Hindi input), hi_IN when it is 0.
     */
    public void speachRight() {

        if(isEnglish!=0){
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi Speak something");
            try {
                // If no app can handle the recognition intent, ActivityNotFoundException is caught
                // and a toast is shown instead.
                startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
            } catch (ActivityNotFoundException a) {
                Toast.makeText(ChatActivity.this, "Sorry your device not supported", Toast.LENGTH_SHORT).show();
            }
        } else{
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "hi_IN");
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi Speak something");
            try {
                startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
            } catch (ActivityNotFoundException a) {
                Toast.makeText(ChatActivity.this, "Sorry your device not supported", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Launches the recognizer in the input language: en-US while isEnglish is 0, hi_IN otherwise;
     * the result comes back to onActivityResult under REQ_CODE_SPEECH_INPUT.
     */
    public void speach() {

        if(isEnglish==0){
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi Speak something");
            try {
                startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
            } catch (ActivityNotFoundException a) {
                Toast.makeText(ChatActivity.this, "Sorry your device not supported", Toast.LENGTH_SHORT).show();
            }
        } else{
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "hi_IN");
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi Speak something");
            try {
                startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
            } catch (ActivityNotFoundException a) {
                Toast.makeText(ChatActivity.this, "Sorry your device not supported", Toast.LENGTH_SHORT).show();

            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_CODE_SPEECH_INPUT) {
            // A cancelled recognition or a missing intent leaves the input untouched.
            if (resultCode == RESULT_OK && null != data) {
                ArrayList<String> result =
                        data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // Only the first, highest-ranked recognition result is used; setting it triggers
                // the search, and the cursor is moved to the end so further typing appends.
                input_text.setText(result.get(0));
                input_text.setSelection(input_text.length());
            }

        }
    }

    /**
     * Creates a TextToSpeech engine and, once it reports SUCCESS, sets its language from flag;
     * English also gets a 0.7 speech rate.
     */
    public void TTS() {

        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {

                    if(flag.equals("en"))
                    {
                        int result = textToSpeech.setLanguage(Locale.forLanguageTag("en"));
                        textToSpeech.setSpeechRate(0.7f);
                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
                            Log.e("TTS", "LAnguage not Supported: ");
                    }
                    else
                    {
                        Locale locale = new Locale("hi","IN");
                        // For Hindi the hi-IN support level decides the locale: LANG_AVAILABLE
                        // sets the plain "hi" tag, country or variant matches set hi-IN, and any
                        // other result leaves the engine's language unchanged.
                        int isSupportLang = textToSpeech.isLanguageAvailable(locale);
                        switch (isSupportLang) {
                            case TextToSpeech.LANG_AVAILABLE:
                                textToSpeech.setLanguage(Locale.forLanguageTag("hi"));

                                break;
                            case TextToSpeech.LANG_COUNTRY_AVAILABLE:
                                textToSpeech.setLanguage(locale);

                                break;
                            case TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE:
                                textToSpeech.setLanguage(locale);

                                break;
                        }
                    }
                } else
                    Log.e("TTS", "INITIALIZATION failed ");
            }
        });
    }



    /**
     * Handles a tap in the live search results, reading the entry from arrayListDictionary at the
     * tapped position.
     */
    @Override
    public void onClick(View view, int position, String s) {

        click=2;
        // If reading the entry throws, the exception is ignored and the details screen opens with
        // whatever values the fields already held.
        try {
            eng_word_click = arrayListDictionary.get(position).getWords();
            hindi_meaning_click = arrayListDictionary.get(position).getMeaning();
            position_click = arrayListDictionary.get(position).getId_();

        } catch (Exception e) {

        }
startActivity();
    }


    MediaPlayer mMediaPlayer;
    /**
     * Builds a new TextToSpeech engine and, after a successful init, continues to speakData with
     * the same arguments; on failure the engine field is reset to null so the next call tries
     * again.
     */
    private void initializeTts(final Locale locale, final String languageCode, final String sentence){
        textToSpeech = new TextToSpeech(ChatActivity.this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    if (locale != null) {
                        speakData(locale, languageCode, sentence);
                    }
                } else {
                    textToSpeech = null;
                    Toast.makeText(ChatActivity.this, "Error", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Assigns a new MediaPlayer to mMediaPlayer before choosing an output path, since getAudio
     * configures and plays this field.
     */
    private void speakData(final Locale locale, final String languageCode, final String sentence) {
        mMediaPlayer = new MediaPlayer();

        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            initilizemedia(locale, languageCode, sentence);
        } else {
            initilizemedia(locale, languageCode, sentence);
        }

    }



    /**
     * A null engine is created first and the call resumes after init; otherwise setLanguage
     * decides the path, e.g. hi-IN returning LANG_COUNTRY_AVAILABLE speaks on the engine, while
     * LANG_AVAILABLE, LANG_MISSING_DATA or LANG_NOT_SUPPORTED fetch online audio.
     */
    public void initilizemedia(final Locale locale, final String languageCode, final String sentence) {
        if (textToSpeech == null) {
            initializeTts(locale, languageCode, sentence);
        } else {
            int result = textToSpeech.setLanguage(locale);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED || result == TextToSpeech.LANG_AVAILABLE) {
                getAudio(sentence, languageCode);
            } else {
                ttsGreater21(sentence);
            }
        }
    }

    // Plays the sentence from the online audio provider.
    // Arguments sentence and languageCodes
    private void getAudio(String sentence, String languageCodes) {

        try {
            // The template is loaded once from FileIOUtils.getOData and kept in
            // Constant.oProvider for later calls.
            if(Constant.oProvider.equals("")) {
                Constant.oProvider = FileIOUtils.getOData(this);
            }
            // The sentence is URL-encoded as UTF-8, so for example "good morning" becomes
            // "good+morning" before it replaces "##" in the template; "**" is replaced by the
            // language code.
            String encodedText = URLEncoder.encode(sentence, "UTF-8");
            String url = Constant.oProvider.replace("**", languageCodes).replace( "##", encodedText);

            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(url);
            // Preparation runs in the background; playback starts only from the prepared callback
            // below.
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                    if (!mMediaPlayer.isPlaying()) {
                        mMediaPlayer.start();
                    }
                }
            });
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {

                    Toast.makeText(ChatActivity.this, "Audio Comming Soon", Toast.LENGTH_SHORT).show();
                    // Returning true marks the error as handled, so MediaPlayer does not then call
                    // the completion listener.
                    return true;
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    // The player is stopped and released after playback ends, so it must not be
                    // reused; speakData creates a fresh one per request.
                    mp.stop();
                    mp.release();
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Speaks with the older HashMap parameter form, using the fixed utterance id "MessageId";
     * QUEUE_FLUSH drops anything still queued.
     */
    private void ttsUnder20(String text) {        
        if (textToSpeech != null){
            HashMap<String, String> map = new HashMap<>();
            map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, map);
        }
    }

    /**
     * Speaks with the Bundle-less four-argument form, using this activity's hash code as the
     * utterance id; QUEUE_FLUSH replaces any speech in progress.
     */
    private void ttsGreater21(String text) {
        if (textToSpeech != null) {
            String utteranceId = hashCode() + "";
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
        }
    }


@Override
public void adLoaded() {

        }
@Override
public void adClosed() {
    // mOpenActivity is cleared before launching, so a second ad callback cannot open the details
    // screen twice.
    if (mOpenActivity) {
        mOpenActivity = false;
        Intent mIntent = new Intent(ChatActivity.this, DictionaryDetailsActivity.class);
        mIntent.putExtra("word_position", position_click);
        mIntent.putExtra("eng_word", eng_word_click);
        mIntent.putExtra("arabic_meaning", hindi_meaning_click);

        startActivity(mIntent);
    }

        }
@Override
public void AdFailed() {
    // Same launch as adClosed, so a failed ad still leads to the details screen when one was
    // pending.
    if (mOpenActivity) {
        mOpenActivity = false;
        Intent mIntent = new Intent(ChatActivity.this, DictionaryDetailsActivity.class);
        mIntent.putExtra("word_position", position_click);
        mIntent.putExtra("eng_word", eng_word_click);
        mIntent.putExtra("arabic_meaning", hindi_meaning_click);

        startActivity(mIntent);
    }

        }

@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Empties the previous query's results before the text changes; onTextChanged then assigns
        // a freshly queried list.
        arrayListDictionary.clear();
        }

@Override
public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Non-empty text shows only the search list; empty text hides it and the clear button and
        // shows the full list for the current direction.
        if(s.length()>0) {
            translate_button.setVisibility(View.VISIBLE);

            myrecycler.setVisibility(View.VISIBLE);
            myrecycler1.setVisibility(View.GONE);
            myrecycler2.setVisibility(View.GONE);


            if(isEnglish==0)
            {
                 // A new adapter is built on every keystroke. getHindi serves the Hindi input
                 // mode.
                 arrayListDictionary = DBManager.getInstance(ChatActivity.this).getEnglish(s.toString());
                // isEnglish is passed to the adapter so it can lay rows out for the active
                // direction.
                dictionaryAdapter = new DictionaryAdapter(this, arrayListDictionary, isEnglish);
                myrecycler.setAdapter(dictionaryAdapter);
                dictionaryAdapter.setClickListener(this);
            }
            else
            {
                arrayListDictionary = DBManager.getInstance(ChatActivity.this).getHindi(s.toString());
                dictionaryAdapter = new DictionaryAdapter(this, arrayListDictionary, isEnglish);
                myrecycler.setAdapter(dictionaryAdapter);
                dictionaryAdapter.setClickListener(this);
            }


        }
        else
        {
            myrecycler.setVisibility(View.GONE);
            translate_button.setVisibility(View.GONE);
            if(isEnglish==0)
            {
                myrecycler1.setVisibility(View.VISIBLE);
                myrecycler2.setVisibility(View.GONE);
            }
            else
            {
                myrecycler1.setVisibility(View.GONE);
                myrecycler2.setVisibility(View.VISIBLE);
            }

        }

        }

@Override
public void afterTextChanged(Editable s) {



        }

    /**
     * mOpenActivity marks that a details launch is waiting for an ad callback; mIsBreakAd and
     * count are plain flags and counters declared for the ad flow.
     */
    boolean mOpenActivity = false,mIsBreakAd = false;
    int count = 0;
    /**
     * Handles a tap in the full English list, reading the entry from
     * Constant.arrayListDictionary1; a failed read is ignored as in onClick.
     */
    @Override
    public void onClicka(View view, int position, String s) {
        click=1;
        try {
            eng_word_click = Constant.arrayListDictionary1.get(position).getWords();

            hindi_meaning_click = Constant.arrayListDictionary1.get(position).getMeaning();
            position_click = Constant.arrayListDictionary1.get(position).getId_();

        } catch (Exception e) {

        }
        startActivity();

    }

    /**
     * Handles a tap in the full Hindi list, reading the entry from Constant.arrayListDictionary3
     * and marking click as 2.
     */
    @Override
    public void onClickb(View view, int position, String s) {
        click=2;
        try {
            eng_word_click = Constant.arrayListDictionary3.get(position).getWords();
            hindi_meaning_click = Constant.arrayListDictionary3.get(position).getMeaning();
            position_click = Constant.arrayListDictionary3.get(position).getId_();

        } catch (Exception e) {

        }
        startActivity();

    }

    /**
     * Overload with no arguments that opens the details screen with the last tapped entry; the
     * meaning is sent under the key "arabic_meaning".
     */
    public void startActivity(){
        Intent intent = new Intent(ChatActivity.this, DictionaryDetailsActivity.class);
        intent.putExtra("word_position", position_click);
        intent.putExtra("eng_word", eng_word_click);
        intent.putExtra("arabic_meaning", hindi_meaning_click);
        startActivity(intent);
    }

    private void permissionMethod() {
        // Runtime permissions exist only from API 23, so older devices skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)!= PackageManager.PERMISSION_GRANTED) {
                // The rationale toast is shown when the system asks for it, and the request is
                // made either way.
                if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                    Toast.makeText(this, "App required access to audio", Toast.LENGTH_SHORT).show();
                }
                requestPermissions(new String[]{ Manifest.permission.RECORD_AUDIO }, REQUEST_RECORD_AUDIO_PERMISSION);
            }
        }
    }

    /**
     * Runs only with a network connection; the LiveData observer is bound to this activity's
     * lifecycle, and each update shows the word at index position as a toast and stores it in
     * nameModel.
     */
    public void callSearchAPi(String spinner_text){
        if (Constant.isNetworkConnected(this)) {
            repository.searchkeyword(this, spinner_text).observe(this, new Observer<List<DictionayWord.DicDataModel>>() {
                @Override
                public void onChanged(List<DictionayWord.DicDataModel> originalList) {
                    Toast.makeText(ChatActivity.this, originalList.get(position).getWord(), Toast.LENGTH_LONG).show();
                    nameModel.setWords(originalList.get(position).getWord());

                }
            });
        }
    }
    /**
     * Sets the toolbar title for Hindi input; toolbarEnglishD sets it for English input.
     */
    public void toolbarHindiD() {
        mToolbar.setTitle("अंग्रेजी हिन्दी शब्दकोश");

    }

    public void toolbarEnglishD() {
        mToolbar.setTitle("English Hindi Dictionary");

    }

}

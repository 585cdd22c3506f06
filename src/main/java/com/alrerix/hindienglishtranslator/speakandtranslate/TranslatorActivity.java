/*
 * Runs a two-way translation screen. The user picks source and target languages in two spinners,
 * then types text or speaks into one of two mic buttons. The text goes to a Translator task, whose
 * callback stores the result in a database table, appends it to the static history list and reads
 * it aloud. Each language choice is stored in SharedPref as a "from" or "to" group of keys
 * (country code, language code, flag image, name, locale); the spinner listeners, the swap button
 * and the translation path read and write these keys, and isToFlag decides which group is the
 * source for the current request. Translate taps are counted so that every adInterval-th tap shows
 * an interstitial first, and the translation then runs from adClosed or AdFailed.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.mobileschool.englishtohindiDictionaryoffline.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * The history adapter calls back into onclick through setClickListener(this), the Translator calls
 * onGetTranslation, and the ad helper calls adLoaded, adClosed and AdFailed; spinto uses the
 * activity's own onItemSelected.
 */
public class TranslatorActivity extends AppCompatActivity implements Translator.TranslateListener,
        InterstitialAdListener, SelectLangInterface, AdapterView.OnItemSelectedListener {
    /**
     * Request code for the speech recognizer activity, matched again in onActivityResult.
     */
    private static final int REQ_CODE_SPEECH_INPUT_FROM = 1;
    Spinner spinfrom, spinto;
    private final int REQUEST_RECORD_AUDIO_PERMISSION = 1111;
    private Boolean flag = true;
    /**
     * output holds the latest translation; input holds the text captured at the translate tap,
     * which becomes the history entry's source sentence.
     */
    private String output = "", input;
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    private int var = 0;
    private TextView txtFrom, txtTo, toLanguage;
    private EditText edInput, edoutput;
    private int fromImgUri;
    private int toImgUri;
    private TextToSpeech mTextToSpeech;
    private MediaPlayer mMediaPlayer;
    private ProgressDialog progressdialog;
    private ImageView btnCamera, btnTransalate, btndelete;
    private String fromlocal;
    private String tolocale;
    private String fromLanguageName;
    private String toLanguageName;
    private String tcode;
    private String fcode;
    private int passedArg;
    private String tlang;
    private String flang;
    private Context mContext;
    private LinearLayout linearNoData;
    private static final String SAVED_INSTANCE_URI = "uri";
    private static final String SAVED_INSTANCE_RESULT = "result";
    private int dbflag = 0;
    /**
     * Shared history list, static so every instance of the activity sees the same entries;
     * setAdapter rebuilds the list view from it, and onclick indexes it by row position.
     */
    public static ArrayList<HistoryModel> mainlist = new ArrayList<>();
    private MainlstAdapter mainlstAdapter;
    public static RecyclerView mainlst_view;
    private DatabaseHelper databaseHelper;
    private Toolbar mtoolbar;
    Toolbar mToolbar;
    LottieAnimationView leftMike, rightMike;
    private int counter = 0;
    private int fcounter = 0;
    private int addcounter = 0;
    private int intertialflag1 = 0;
    private int intertialflag2 = 0;
    Dialog dialog;
    TextView cancel, yes;
    private FrameLayout adsLayout;
    /**
     * Static so the inner MyKeyboard can reach it; it is assigned in initializeViews before any
     * keyboard call.
     */
    static KeyboardView keyboardView;
    /**
     * True only while a request started by the right mic is in flight; mikeInput, getTranslation
     * and onGetTranslation then read the "to" keys as the source and the "from" keys as the
     * target.
     */
    private Boolean isToFlag = false;
    private Boolean isReturnFromLeft = true;
    EditText input_text;
    private Boolean isItMike = false;
    protected GoogleAds mGoogleAds;
    ImageView translate_button, imgSwap;
    private static final int commingfromKeyboard = 25;
    private static final int commingfromSelectLang = 25;

    private boolean isBreakAd = false;
    /**
     * Set when a translate tap shows an ad instead of translating, so that adClosed or AdFailed
     * runs the pending translation once and then clears it.
     */
    private boolean mOpenActivity = false;
    private static final int PHOTO_REQUEST = 13;
    private static final int REQUEST_WRITE_PERMISSION = 20;
    private String commingfrom = "";
    /**
     * Swap toggle: 0 means the spinners hold their first orientation, 1 means they were swapped by
     * the last tap.
     */
    private int c = 0;
    MyKeyboard myKeyboard;
    Keyboard keyboard;
    TextView textView;
    /**
     * Source and target spinner positions, persisted under "pos" and "posto".
     */
    int mpos, posto;
    private Uri imageUri;
    String mynewLLocale;
    long adInterval;
    /**
     * The loop in onCreate writes one label per Constant.countrylst entry, so the list must hold
     * at most 104 entries or the write throws ArrayIndexOutOfBoundsException; any slots past the
     * list size stay null.
     */
    String[] languagesarray = new String[104];
    int check = 0;
    long adCheck = 1;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translator);
        mContext = this;
        overridePendingTransition(0, 0);
        myKeyboard = new MyKeyboard(this);
        initializeViews();
        // Read once per creation, so a changed "madcount" pref takes effect only the next time the
        // activity is created.
        adInterval = SharedPref.getInstance(mContext).getLongPref("madcount", 2);
        mGoogleAds = new GoogleAds(this);
        mGoogleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        mGoogleAds.setInterstitialAdListener(this);
        // Starts the shared text-to-speech helper early; if it is still not ready when a result
        // arrives, speakData falls back to initializeTts and speaks once initialization finishes.
        TextToSpeechHelper.getInstance().initialize(this);
        fcounter = 1;
        toolbarEnglishT();
        // Fills the labels shared by both spinner adapters, in the same order as
        // Constant.countrylst, so a spinner position is also an index into that list.
        for (int i = 0; i < Constant.countrylst.size(); i++) {
            languagesarray[i] = Constant.countrylst.get(i).getLanguage();
        }

        FrameLayout layout = findViewById(R.id.adView);
        View view = findViewById(R.id.sep);
        // The banner frame and its separator are hidden together when banners are off, so no empty
        // strip remains.
        if (Constant.mbanner) {
            new AdaptiveBanner(TranslatorActivity.this, layout, getString(R.string.admob_banner_id));
        } else {
            layout.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        spinfrom = findViewById(R.id.spinnerfrom);
        spinto = findViewById(R.id.spinnerto);
        // Rebuilds the locale prefs (language code plus country code) from the stored codes before
        // any listener fires.
        iniatdefaultlangues();
        databaseHelper = new DatabaseHelper(this);
        // The database must be open before onGetTranslation inserts rows or the delete dialog
        // clears them.
        databaseHelper.open();
        permissionMethod();

        // Source spinner: passedArg = 2 routes savePref to the "from" keys; the position is stored
        // as "pos" and the locale strings are then recomputed.
        spinfrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                passedArg = 2;
                // The last argument is the locale tag; for example, language code "hi" and country
                // code "IN" give "hi-IN".
                savePref(Constant.countrylst.get(position).getCountry_code(), Constant.countrylst.get(position).getLanguage_code(), Constant.countrylst.get(position).getFlag(), Constant.countrylst.get(position).getLanguage(), Constant.countrylst.get(position).getLanguage_code() + "-" + Constant.countrylst.get(position).getCountry_code());
                SharedPref.getInstance(TranslatorActivity.this).savePref("pos", position);
                iniatdefaultlangues();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        CustomAdapter customAdapter = new CustomAdapter(this, languagesarray);
        spinfrom.setAdapter(customAdapter);
        CustomAdapter customAdapter1 = new CustomAdapter(this, languagesarray);
        spinto.setAdapter(customAdapter1);
        // Target spinner: the activity's onItemSelected sets passedArg = 1, so savePref writes the
        // "to" keys.
        spinto.setOnItemSelectedListener(this);
        posto = SharedPref.getInstance(this).getIntPref("posto", 0);
        mpos = SharedPref.getInstance(this).getIntPref("pos", 0);
        // Fixed starting positions 19 and 34; the spinners report these selections to their
        // listeners, which then overwrite the from and to prefs with those entries, whatever
        // positions were read just above.
        spinfrom.setSelection(19);
        spinto.setSelection(34);

        // Shown only on the direct translate path and dismissed in onGetTranslation.
        progressdialog = new ProgressDialog(TranslatorActivity.this);
        progressdialog.setMax(100);
        progressdialog.setMessage("Translating....");
        progressdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        onButtonSwap();


    }

    /**
     * Used when the source spinner is at position 3: the field stops taking focus so the system
     * keyboard cannot open, and the soft input is hidden through the given view's window token.
     */
    public void onEditDisable(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        input_text.setFocusableInTouchMode(false);
        input_text.setFocusable(false);
        input_text.setLongClickable(false);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Reverses onEditDisable so the system keyboard can edit the field again.
     */
    public void onEditEnable() {
        input_text.setShowSoftInputOnFocus(true);
        input_text.setTextIsSelectable(false);
        input_text.setFocusable(true);
        input_text.setFocusableInTouchMode(true);
        input_text.setClickable(true);
        input_text.setLongClickable(true);
    }

    /**
     * Wires the swap button. Each tap exchanges the two spinner positions and every from/to pref
     * pair, and flips c.
     */
    public void onButtonSwap() {
        imgSwap.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onClick(View view) {

                // With pos = 19 and posto = 34, the first tap selects 19 in spinto and 34 in
                // spinfrom. Once the spinner listeners have stored these, "pos" holds 34 and
                // "posto" 19, so the next tap reads them crosswise and restores 19 in spinfrom and
                // 34 in spinto.
                if (c == 0) {
                    mpos = SharedPref.getInstance(TranslatorActivity.this).getIntPref("pos", 0);
                    posto = SharedPref.getInstance(TranslatorActivity.this).getIntPref("posto", 0);
                    imgSwap.animate().rotation(360);
                    spinto.setSelection(mpos);
                    spinfrom.setSelection(posto);
                    c = 1;
                } else {
                    posto = SharedPref.getInstance(TranslatorActivity.this).getIntPref("pos", 0);
                    mpos = SharedPref.getInstance(TranslatorActivity.this).getIntPref("posto", 0);
                    c = 0;
                    imgSwap.animate().rotation(0);
                    spinto.setSelection(posto);
                    spinfrom.setSelection(mpos);
                }
                // The defaults here match the ones used in iniatdefaultlangues and
                // onGetTranslation, so a fresh install swaps between the same pair.
                String fromlocalekey = SharedPref.getInstance(TranslatorActivity.this).getStringPref("fromlocalekey", "en");
                String tolocalekey = SharedPref.getInstance(TranslatorActivity.this).getStringPref("tolocalekey", "hi");
                String tocountrycode = SharedPref.getInstance(TranslatorActivity.this).getStringPref("tocountrycode", "IN");
                String fromcountrycode = SharedPref.getInstance(TranslatorActivity.this).getStringPref("fromcountrycode", "US");
                String tolangcodekey = SharedPref.getInstance(TranslatorActivity.this).getStringPref("tolangcodekey", "hi");
                String fromlangcodekey = SharedPref.getInstance(TranslatorActivity.this).getStringPref("fromlangcodekey", "en");
                String toimgkey = SharedPref.getInstance(TranslatorActivity.this).getStringPref("toimgkey", "fl_hi");
                String fromimgkey = SharedPref.getInstance(TranslatorActivity.this).getStringPref("fromimgkey", "fl_us");

                String tolangnamekey = SharedPref.getInstance(TranslatorActivity.this).getStringPref("tolangnamekey", "Hindi");
                String fromlangnamekey = SharedPref.getInstance(TranslatorActivity.this).getStringPref("fromlangnamekey", "English");

                // Swapping the prefs directly keeps them consistent right away, before the
                // spinners' listeners fire for their new positions and write the same entries
                // again.
                SharedPref.getInstance(TranslatorActivity.this).savePref("fromlocalekey", tolocalekey);
                SharedPref.getInstance(TranslatorActivity.this).savePref("tolocalekey", fromlocalekey);
                SharedPref.getInstance(TranslatorActivity.this).savePref("tocountrycode", fromcountrycode);
                SharedPref.getInstance(TranslatorActivity.this).savePref("fromcountrycode", tocountrycode);
                SharedPref.getInstance(TranslatorActivity.this).savePref("tolangcodekey", fromlangcodekey);
                SharedPref.getInstance(TranslatorActivity.this).savePref("fromlangcodekey", tolangcodekey);
                SharedPref.getInstance(TranslatorActivity.this).savePref("toimgkey", fromimgkey);
                SharedPref.getInstance(TranslatorActivity.this).savePref("fromimgkey", toimgkey);

                SharedPref.getInstance(TranslatorActivity.this).savePref("tolangnamekey", fromlangnamekey);
                SharedPref.getInstance(TranslatorActivity.this).savePref("fromlangnamekey", tolangnamekey);
                // Keyboard mode follows the new source spinner position. The custom keyboard is
                // re-attached but hidden in both branches until the input field is tapped.
                if (spinfrom.getSelectedItemPosition() == 3) {
                    // Here view is the swap button, whose window token is used to hide the soft
                    // input.
                    onEditDisable(TranslatorActivity.this, view);
                    myKeyboard.onCreateInputView();
                    keyboardView.setVisibility(View.GONE);
                } else {
                    onEditEnable();
                    myKeyboard.onCreateInputView();
                    keyboardView.setVisibility(View.GONE);
                }

            }
        });
    }

    private void initializeViews() {
        btndelete = findViewById(R.id.del);
        leftMike = findViewById(R.id.lootieMic1);
        rightMike = findViewById(R.id.lootieMic2);
        mToolbar = findViewById(R.id.toolBar);
        translate_button = findViewById(R.id.translate_button);
        input_text = findViewById(R.id.input_text);
        imgSwap = findViewById(R.id.swape);
        mainlst_view = findViewById(R.id.myrecycler);
        keyboardView = findViewById(R.id.keyboardview);
        // Left mic: listens in the source language and translates source to target.
        leftMike.setOnClickListener(view -> {
            isToFlag = false;
            mikeInput();
        });
        // Right mic: listens in the target language and translates back to the source.
        rightMike.setOnClickListener(view -> {
            isToFlag = true;
            mikeInput();
        });


        btndelete.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("ResourceType")
            @Override
            public void onClick(View view) {
                // The confirm dialog opens only when there is history; otherwise a toast is shown.
                if (mainlist.size() > 0) {
                    dialog = new Dialog(TranslatorActivity.this);
                    dialog.setContentView(R.layout.custom_dialog);
                    dialog.setTitle("Clear Data");
                    cancel = dialog.findViewById(R.id.cancel);
                    yes = dialog.findViewById(R.id.yes);

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clears the stored table and the in-memory list together, so they do
                            // not disagree when the screen is rebuilt; setAdapter then sees an
                            // empty list and hides the list view.
                            databaseHelper.deleteRescentAll();
                            mainlist.clear();
                            btndelete.setVisibility(View.GONE);
                            setAdapter();
                            dialog.dismiss();
                        }
                    });

                    dialog.show();

                } else
                    Toast.makeText(TranslatorActivity.this, "No Record Found", Toast.LENGTH_LONG).show();


            }
        });

        input_text.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onClick(View view) {
                // The language at spinner position 3 is typed with the in-app keyboard
                if (spinfrom.getSelectedItemPosition() == 3) {
                    onEditDisable(TranslatorActivity.this, view);
                    myKeyboard.onCreateInputView();
                    keyboardView.setVisibility(View.VISIBLE);
                } else {
                    onEditEnable();
                    // Any other source language uses the system keyboard, so the custom one is
                    // hidden.
                    keyboardView.setVisibility(View.GONE);
                    input_text.setLongClickable(true);
                }
            }
        });


        translate_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty field is rejected; text made only of spaces is still sent.
                if (input_text.getText().toString().equals("")) {
                    Toast.makeText(TranslatorActivity.this, "Please Enter Text", Toast.LENGTH_SHORT).show();
                } else {
                    // Captured here for the history record; getTranslation reads the field again
                    // when the request is actually sent.
                    input = input_text.getText().toString();
                    addcounter++;
                    // adCheck starts at 1 and adInterval defaults to 2, so the first tap translates
                    // at once and the second shows an interstitial (2 % 2 == 0), then every second
                    // tap after that. adInterval must be nonzero, since long modulo by zero throws
                    // ArithmeticException.
                    if (adCheck % adInterval == 0) {
                        // The flag is set before the ad is shown so the ad callback knows a
                        // translation is waiting.
                        mOpenActivity = true;
                        mGoogleAds.showInterstitialAds(false);
                    } else {
                        progressdialog.show();
                        getTranslation();
                    }
                    // Counted on every non-empty tap, including taps that showed an ad.
                    adCheck++;
                }
            }
        });


    }

    /**
     * This preloads an interstitial on every resume so one is ready when the counter next reaches
     * a multiple of adInterval.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Requests an interstitial load only when none is loaded yet.
        if (mGoogleAds != null) {
            if (!mGoogleAds.isInterstitialAdLoaded()) {
                mGoogleAds.callInterstitialAds(false);

            }

        }
    }

    private void permissionMethod() {
        // Runtime permission checks exist only from API 23; older versions grant the permission at
        // install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                // The rationale toast appears only when the platform reports that the user denied
                // the request before; the request itself is made either way.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.RECORD_AUDIO)) {
                    Toast.makeText(this, "App required access to audio",
                            Toast.LENGTH_SHORT).show();
                }
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                        REQUEST_RECORD_AUDIO_PERMISSION);

            }
        }
    }

    /**
     * Reads the stored codes (defaulting to Hindi for India and English for the US) and rebuilds
     * both locale strings from them.
     */
    private void iniatdefaultlangues() {
        String tocountrycode = SharedPref.getInstance(this).getStringPref("tocountrycode", "IN");
        String fromcountrycode = SharedPref.getInstance(this).getStringPref("fromcountrycode", "US");
        String tolangcodekey = SharedPref.getInstance(this).getStringPref("tolangcodekey", "hi");
        String fromlangcodekey = SharedPref.getInstance(this).getStringPref("fromlangcodekey", "en");
        iniatlocale(tocountrycode, fromcountrycode, tolangcodekey, fromlangcodekey);


    }

    /**
     * Writes both the fields and the "tolocalekey"/"fromlocalekey" prefs; "en" and "US" give
     * "en-US". mikeInput and onGetTranslation later read these prefs.
     */
    private void iniatlocale(String tocountrycode, String fromcountrycode, String tolangcodekey, String fromlangcodekey) {
        tolocale = tolangcodekey + "-" + tocountrycode;
        fromlocal = fromlangcodekey + "-" + fromcountrycode;
        SharedPref.getInstance(this).savePref("tolocalekey", tolocale);
        SharedPref.getInstance(this).savePref("fromlocalekey", fromlocal);
    }




    /**
     * Chooses the recognizer language. For the right mic, the "to" locale pref becomes the spoken
     * language.
     */
    public void mikeInput() {
        if (isToFlag) {
            tolocale = SharedPref.getInstance(TranslatorActivity.this).getStringPref("fromlocalekey", "en");
            fromlocal = SharedPref.getInstance(TranslatorActivity.this).getStringPref("tolocalekey", "hi");
        } else {
            fromlocal = SharedPref.getInstance(TranslatorActivity.this).getStringPref("fromlocalekey", "en");
            tolocale = SharedPref.getInstance(TranslatorActivity.this).getStringPref("tolocalekey", "hi");

        }
        // Refuses to listen when both sides share a locale, for example both "en-US", since a
        // translation would be pointless.
        if (!(fromlocal.equals(tolocale))) {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, fromlocal);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi Speak something");
            try {
                // The recognized text returns through onActivityResult under
                // REQ_CODE_SPEECH_INPUT_FROM.
                startActivityForResult(intent, REQ_CODE_SPEECH_INPUT_FROM);
            } catch (ActivityNotFoundException e) {
                // Reached when the device has no activity that handles speech recognition.
                Toast.makeText(this, "Sorry your device not supported", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "please select other language", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Target spinner callback: stores the chosen entry under the "to" keys and its position as
     * "posto", then recomputes the locale strings.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        passedArg = 1;
        savePref(Constant.countrylst.get(position).getCountry_code(), Constant.countrylst.get(position).getLanguage_code(), Constant.countrylst.get(position).getFlag(), Constant.countrylst.get(position).getLanguage(), Constant.countrylst.get(position).getLanguage_code() + "-" + Constant.countrylst.get(position).getCountry_code());
        SharedPref.getInstance(this).savePref("posto", position);
        iniatdefaultlangues();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * passedArg is a field the caller must set just before this call: 1 writes the "to" keys, and
     * any other value writes the "from" keys.
     */
    public void savePref(String spinCode, String langcodekey, String imgkey, String langnamekey, String locale) {
        if (passedArg == 1) {
            SharedPref.getInstance(this).savePref("tocountrycode", spinCode);
            SharedPref.getInstance(this).savePref("tolangcodekey", langcodekey);
            SharedPref.getInstance(this).savePref("toimgkey", imgkey);
            SharedPref.getInstance(this).savePref("tolangnamekey", langnamekey);
            SharedPref.getInstance(this).savePref("tolocalekey", locale);

        } else {
            SharedPref.getInstance(this).savePref("fromcountrycode", spinCode);
            SharedPref.getInstance(this).savePref("fromlangcodekey", langcodekey);
            SharedPref.getInstance(this).savePref("fromimgkey", imgkey);
            SharedPref.getInstance(this).savePref("fromlangnamekey", langnamekey);
            SharedPref.getInstance(this).savePref("fromlocalekey", locale);


        }
    }


    @Override
    public void adLoaded() {

    }

    @Override
    public void adClosed() {
        // Runs only when this ad replaced a translate tap. Clearing the flag makes a later close
        // or failure with no tap pending do nothing.
        if (mOpenActivity) {
            getTranslation();
            mOpenActivity = false;
        }
    }

    @Override
    public void AdFailed() {
        // A failed ad still runs the pending translation, so the user's tap is not lost.
        if (mOpenActivity) {
            getTranslation();
            mOpenActivity = false;
        }
    }

    @Override
    public void onGetTranslation(String translationData) {
        try {
            // A null or empty result is treated as a network failure; nothing is stored or spoken.
            if (TextUtils.isEmpty(translationData)) {
                Toast.makeText(mContext, "No Internet", Toast.LENGTH_SHORT).show();
                progressdialog.dismiss();
            } else {
                Log.i("Translation", translationData);
                output = translationData;
                String left_flagimg, left_language, right_flagimg, right_language, fromLangCode, toLangCode, toCountryCode;
                // For a right-mic request the roles swap so that the record's left side is the
                // spoken language. With English as source and Hindi as target, fromLangCode
                // becomes "hi", toLangCode "en", left_language Hindi and right_language English.
                if (isToFlag) {
                    toCountryCode = SharedPref.getInstance(TranslatorActivity.this).getStringPref("fromcountrycode", "US");
                    toLangCode = SharedPref.getInstance(TranslatorActivity.this).getStringPref("fromlangcodekey", "en");
                    fromLangCode = SharedPref.getInstance(TranslatorActivity.this).getStringPref("tolangcodekey", "hi");
                    right_flagimg = SharedPref.getInstance(TranslatorActivity.this).getStringPref("fromimgkey", "fl_gb");
                    left_flagimg = SharedPref.getInstance(TranslatorActivity.this).getStringPref("toimgkey", "fl_hi");
                    left_language = SharedPref.getInstance(TranslatorActivity.this).getStringPref("tolangnamekey", "Hindi");
                    right_language = SharedPref.getInstance(TranslatorActivity.this).getStringPref("fromlangnamekey", "English");
                } else {
                    toCountryCode = SharedPref.getInstance(TranslatorActivity.this).getStringPref("tocountrycode", "IN");
                    toLangCode = SharedPref.getInstance(TranslatorActivity.this).getStringPref("tolangcodekey", "hi");
                    fromLangCode = SharedPref.getInstance(TranslatorActivity.this).getStringPref("fromlangcodekey", "en");
                    right_flagimg = SharedPref.getInstance(TranslatorActivity.this).getStringPref("toimgkey", "fl_hi");
                    left_flagimg = SharedPref.getInstance(TranslatorActivity.this).getStringPref("fromimgkey", "fl_gb");
                    right_language = SharedPref.getInstance(TranslatorActivity.this).getStringPref("tolangnamekey", "Hindi");
                    left_language = SharedPref.getInstance(TranslatorActivity.this).getStringPref("fromlangnamekey", "English");
                }

                if (isToFlag) {
                    tolocale = SharedPref.getInstance(TranslatorActivity.this).getStringPref("fromlocalekey", "en");
                    fromlocal = SharedPref.getInstance(TranslatorActivity.this).getStringPref("tolocalekey", "hi");
                } else {
                    fromlocal = SharedPref.getInstance(TranslatorActivity.this).getStringPref("fromlocalekey", "en");
                    tolocale = SharedPref.getInstance(TranslatorActivity.this).getStringPref("tolocalekey", "hi");
                }
                // The keys are column names of DatabaseHelper.TBL_TRANSLATION.
                ContentValues values = new ContentValues();
                values.put("input_sentense", input);
                values.put("translation", output);

                values.put("languageNameFrom", left_language);
                values.put("languageNameTo", right_language);
                values.put("fromLangLocale", fromlocal);
                values.put("toLangLocale", tolocale);

                values.put("fromLangCode", fromLangCode);
                values.put("toLangCode", toLangCode);
                values.put("fromFlagName", left_flagimg);
                values.put("toFlagName", right_flagimg);
                // The row is inserted and the same values are appended to mainlist, so the table
                // and the list grow in step.
                databaseHelper.insert(DatabaseHelper.TBL_TRANSLATION, null, values);
                progressdialog.dismiss();
                HistoryModel historyModel = new HistoryModel(input, output, left_language, right_language, fromlocal, tolocale, fromLangCode, toLangCode, left_flagimg, right_flagimg);
                mainlist.add(historyModel);
                setAdapter();
                // The spoken locale joins the output language code and its country code; "en" and
                // "US" give the tag "en-US".
                mynewLLocale = toLangCode + "-" + toCountryCode;
                Locale locale = Locale.forLanguageTag(mynewLLocale);

                speakData(locale, output);


            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // The right mic reverses only its own request; typed text goes source to target again.
        isToFlag = false;

    }


    /**
     * Initializes the helper's engine and speaks the sentence from onInitialized; a null sentence
     * only initializes. Nothing is spoken if initialization fails.
     */
    private void initializeTts(Locale locale, String speakingSentence) {
        try {
            TextToSpeechHelper.getInstance().initializeTts(new TextToSpeechHelper.iTtsListener() {
                @Override
                public void onInitialized() {
                    if (speakingSentence != null) {
                        speakData(locale, speakingSentence);
                    }

                }

                @Override
                public void onInitializationError() {

                }
            });
        } catch (Exception e) {
            Toast.makeText(TranslatorActivity.this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stops any speech in progress first so a new sentence cuts off the old one; speaks at once if
     * the engine is ready, otherwise after initialization.
     */
    private void speakData(Locale locale, String speakingSentence) {
        TextToSpeechHelper.getInstance().stopSpeech();
        if (!TextToSpeechHelper.getInstance().isTtsInitialized()) {
            try {
                initializeTts(locale, speakingSentence);
            } catch (Exception e) {
                Log.i("error : ", e.toString());
            }
        } else {
            TextToSpeechHelper.getInstance().setLocale(locale, true, false);
            TextToSpeechHelper.getInstance().setSpeechSpeed(1);
            TextToSpeechHelper.getInstance().speakData(speakingSentence);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT_FROM: {
                if (resultCode == RESULT_OK && null != data) {

                    // Only the first recognizer hypothesis is used.
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    input_text.setText(result.get(0));
                    input_text.setSelection(input_text.length());
                    // Taps translate through the same path as a manual tap, so spoken input also
                    // counts toward the ad interval. isToFlag stays set until onGetTranslation
                    // clears it.
                    translate_button.performClick();

                } else {
                    // Nothing was heard: typed text goes source to target again.
                    isToFlag = false;
                }
                break;
            }

        }
    }


    /**
     * Chooses the language codes (such as "en", not locales) by isToFlag, as mikeInput does.
     */
    private void getTranslation() {
        if (isToFlag) {
            fcode = SharedPref.getInstance(TranslatorActivity.this).getStringPref("tolangcodekey", "fr");
            tcode = SharedPref.getInstance(TranslatorActivity.this).getStringPref("fromlangcodekey", "en");
        } else {
            fcode = SharedPref.getInstance(TranslatorActivity.this).getStringPref("fromlangcodekey", "en");
            tcode = SharedPref.getInstance(TranslatorActivity.this).getStringPref("tolangcodekey", "fr");
        }

        // The Translator reports back through onGetTranslation on this activity; getTranslation
        // sets the text and codes, and execute starts the request.
        Translator translator = new Translator(this, this);
        translator.getTranslation(input_text.getText().toString(), fcode, tcode);
        translator.execute("");


    }


    /**
     * Builds a fresh layout manager and adapter from mainlist on each call. The list view and
     * delete button are shown only when the list is non-empty.
     */
    private void setAdapter() {
        if (mainlist.size() > 0) {
            mainlst_view.setLayoutManager(new LinearLayoutManager(this));
            mainlstAdapter = new MainlstAdapter(mainlist, this, 0);
            mainlst_view.setAdapter(mainlstAdapter);
            mainlst_view.setVisibility(View.VISIBLE);
            btndelete.setVisibility(View.VISIBLE);
            // Row actions from the adapter come back to onclick below.
            mainlstAdapter.setClickListener(this);

        } else {
            btndelete.setVisibility(View.GONE);
            mainlst_view.setVisibility(View.GONE);
        }

    }

    /**
     * value names the action chosen on a history row, and position indexes mainlist; an unknown
     * value does nothing.
     */
    @Override
    public void onclick(View view, int position, String value, int check) {
        dbflag = position;


        switch (value) {
            case "copy":

                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", mainlist.get(position).getTranslatedResult());
                // The clipboard service can be null, in which case nothing is copied and no toast
                // is shown.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(TranslatorActivity.this, "Text Copied !!!", Toast.LENGTH_SHORT).show();
                }
                break;
            case "share":

                Intent target = new Intent(Intent.ACTION_SEND);
                target.setType("text/plain");
                target.putExtra(Intent.EXTRA_SUBJECT, "Translator Text");
                target.putExtra(Intent.EXTRA_TEXT, mainlist.get(position).getTranslatedResult());
                Intent intent1 = Intent.createChooser(target, "Share Text");
                startActivity(intent1);

                break;

            case "whatsapp":

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Targets one fixed messaging app package; if it is missing, the store page for it
                // is opened instead.
                shareIntent.setPackage("com.whatsapp");
                shareIntent.putExtra(Intent.EXTRA_TEXT, mainlist.get(position).getTranslatedResult());
                try {
                    startActivity(shareIntent);
                } catch (ActivityNotFoundException ex) {
                    Intent viewIntent =
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp"));
                    startActivity(viewIntent);

                }

                break;
            case "massanger":
                String text = mainlist.get(position).getTranslatedResult();
                Intent msintent = new Intent();
                msintent.setAction(Intent.ACTION_SEND);
                msintent.putExtra(Intent.EXTRA_TEXT, text);
                msintent.setType("text/plain");
                // Another fixed app package; if it is missing, only a toast is shown.
                msintent.setPackage("com.facebook.orca");
                try {
                    startActivity(msintent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(TranslatorActivity.this, "Please Install Facebook Messenger", Toast.LENGTH_LONG).show();

                }
                break;
            case "speaker":
                intertialflag2++;
                if (mainlist.size() > 0) {
                    // Speaks with the row's stored target locale, which for a right-mic row is the
                    // source-side locale because onGetTranslation stored the swapped pair.
                    Locale locale = Locale.forLanguageTag(mainlist.get(position).getLangLocaleTo());
                    speakData(locale, mainlist.get(position).getTranslatedResult());
                }
                break;
            case "message":
                String msg = mainlist.get(position).getTranslatedResult();
                // Opens an SMS compose screen with the translation prefilled through the
                // "sms_body" extra.
                Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"));
                sendIntent.putExtra("sms_body", msg);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    sendIntent.setType("vnd.android-dir/mms-sms");
                }

                startActivity(sendIntent);
                break;

        }
    }

    @Override
    public void onSeletecLanguage(View view, int position, String value, String value1) {

    }


    /**
     * Not run as a system input method here: the activity creates it with new and calls
     * onCreateInputView itself to attach the XML keyboard to keyboardView and receive its key
     * events.
     */
    public class MyKeyboard extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
        Context ctx;

        public MyKeyboard(Context ctx) {
            this.ctx = ctx;
        }

        @Override
        public View onCreateInputView() {
            // Each call builds a new Keyboard from R.xml.keyboard and registers this object again
            // as the listener.
            keyboard = new Keyboard(TranslatorActivity.this, R.xml.keyboard);
            keyboardView.setKeyboard(keyboard);
            keyboardView.setOnKeyboardActionListener(this);
            return keyboardView;
        }


        @Override
        public void onPress(int primaryCode) {

        }

        @Override
        public void onRelease(int primaryCode) {

        }

        /**
         * Every code except delete and the layout-switch and action codes (16, -1234, 6, 10, 26)
         * is inserted at the cursor as a character before the switch below runs.
         */
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            char code = (char) primaryCode;
            Editable editable = input_text.getText();
            // Edits happen at the selection start. For example, with text "ab" and the cursor
            // after "a", start is 1, and delete removes "a".
            int start = input_text.getSelectionStart();
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (editable != null && start > 0) {
                    editable.delete(start - 1, start);
                }
            } else if (primaryCode != 16 && primaryCode != -1234 && primaryCode != 6
                    && primaryCode != 10 && primaryCode != 26) {
                Objects.requireNonNull(editable).insert(start, Character.toString(code));
            }
            // Runs after the insertion above; the layout-switch codes reload a different XML
            // layout into the same view.
            switch (primaryCode) {
                case 16:
                    keyboard = new Keyboard(TranslatorActivity.this, R.xml.keyboard);
                    keyboardView.setKeyboard(keyboard);
                    keyboardView.setOnKeyboardActionListener(this);

                    break;
                case Keyboard.KEYCODE_DELETE:
                    break;

                case -1234:
                    keyboard = new Keyboard(TranslatorActivity.this, R.xml.english_number);
                    keyboardView.setKeyboard(keyboard);
                    keyboardView.setOnKeyboardActionListener(this);
                    break;
                case 10:
                    // Sends the current text through the normal translate tap.
                    translate_button.performClick();
                    break;

                case 26:
                    // Appends the newline at the end of the text, not at the cursor.
                    editable.append("\n");
                    break;

                case 6:
                    keyboard = new Keyboard(TranslatorActivity.this, R.xml.arabic_numbers);
                    keyboardView.setKeyboard(keyboard);
                    keyboardView.setOnKeyboardActionListener(this);
                    break;

            }
        }


        @Override
        public void onText(CharSequence text) {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeUp() {

        }
    }

    /**
     * Sets a fixed title in the toolbar; toolbarEnglishT is the variant called from onCreate.
     */
    public void toolbarArabicT() {
        mToolbar.setTitle("مترجم عربي انجليزي");
    }

    public void toolbarEnglishT() {
        mToolbar.setTitle("English Hindi Translator");
    }


}

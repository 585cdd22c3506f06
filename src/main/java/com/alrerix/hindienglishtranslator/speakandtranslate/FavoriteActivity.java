/*
 * Lists the saved favourite words and opens the detail screen for a tapped row. The list is
 * reloaded from DBManager.getAllFavorites on every onResume, so entries removed on the detail
 * screen are gone when the user returns. An empty result shows the not-found text and hides the
 * banner. Row taps arrive through ItemClickListner.onClick, which copies the row's word, meaning
 * and id into fields and then launches DictionaryDetailsActivity with them as extras. The
 * interstitial callbacks launch the same screen only while mOpenActivity is set.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobileschool.englishtohindiDictionaryoffline.R;

import java.util.ArrayList;

public class FavoriteActivity extends AppCompatActivity implements ItemClickListner, InterstitialAdListener {
    private DictionaryAdapter dictionaryAdapter;
    /**
     * These lists are static, so they outlive this activity instance and are visible to other
     * classes; onResume replaces arrayListDictionary with a fresh query each time.
     */
    public static ArrayList<ModelClass> chat_arrayList = new ArrayList<ModelClass>();
    public static ArrayList<NameModel> arrayListDictionary = new ArrayList<NameModel>();
    RecyclerView myrecycler;
    String eng_word_click, hindi_meaning_click;
    int position_click;
    FrameLayout adView;
    Toolbar toolbar;
    LinearLayout mBannerContainer;
    private TextView tvNotFound;
    int position, wordNno, isEnglish = 0, FLAG_MIC = 0;
    boolean mOpenActivity = false,mIsBreakAd = false;
    int count = 0;
    @SuppressLint({"ResourceType", "SourceLockedOrientationActivity"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        overridePendingTransition(0, 0);
        toolbar=findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("Favourites");
        adView=findViewById(R.id.adView);
        View view = findViewById(R.id.sep);

        if(Constant.mbanner){
            new AdaptiveBanner(this, adView, getString(R.string.admob_banner_id));
        }else{
            adView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        tvNotFound = findViewById(R.id.tvNotFound);
        myrecycler = findViewById(R.id.recycler_view);
        // Only the layout manager is set here. The adapter is attached in onResume because the
        // data must be reread each time the screen becomes visible.
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(getApplicationContext());
        myrecycler.setLayoutManager(mlayoutManager);
    }

    @Override
    public void onClick(View v, int position, String CurrentString) {
        try {
            eng_word_click = arrayListDictionary.get(position).getWords();
            hindi_meaning_click = arrayListDictionary.get(position).getMeaning();
            position_click = arrayListDictionary.get(position).getId_();
        } catch (Exception e) {
        }
        count++;
        startActivity();
    }

    @Override
    public void adLoaded() {

    }

    @Override
    public void adClosed() {
        // The flag is cleared before launching, so a repeated callback cannot open the detail
        // screen twice.
        if (mOpenActivity) {
            mOpenActivity = false;
            Intent serverIntent = new Intent(getApplicationContext(), DictionaryDetailsActivity.class);
            serverIntent.putExtra("word_position", position_click);
            serverIntent.putExtra("eng_word", eng_word_click);
            serverIntent.putExtra("arabic_meaning", hindi_meaning_click);
            startActivity(serverIntent);
        }
    }

    @Override
    public void AdFailed() {
        if (mOpenActivity) {
            mOpenActivity = false;
            Intent serverIntent = new Intent(getApplicationContext(), DictionaryDetailsActivity.class);
            serverIntent.putExtra("word_position", position_click);
            serverIntent.putExtra("eng_word", eng_word_click);
            serverIntent.putExtra("arabic_meaning", hindi_meaning_click);
            startActivity(serverIntent);
        }
    }

    /**
     * The extra keys must match those DictionaryDetailsActivity reads: "word_position", "eng_word"
     * and "arabic_meaning".
     */
    public void startActivity() {
        Intent serverIntent = new Intent(getApplicationContext(), DictionaryDetailsActivity.class);
        serverIntent.putExtra("word_position", position_click);
        serverIntent.putExtra("eng_word", eng_word_click);
        serverIntent.putExtra("arabic_meaning", hindi_meaning_click);
        startActivity(serverIntent);
    }

    @Override
    protected void onResume() {
        arrayListDictionary = DBManager.getInstance(getApplicationContext()).getAllFavorites();
        if (arrayListDictionary.size() == 0) {
            tvNotFound.setVisibility(View.VISIBLE);
            adView.setVisibility(View.GONE);
        } else {
            tvNotFound.setVisibility(View.GONE);
            // When favourites are present, the banner's visibility follows Constant.mbanner again,
            // undoing the GONE set while the list was empty.
            adView.setVisibility(Constant.mbanner ? View.VISIBLE : View.GONE);
        }

        // A new adapter is built on each resume with isEnglish set to 0, and this activity is
        // registered again as its click listener.
        dictionaryAdapter = new DictionaryAdapter(getApplicationContext(), arrayListDictionary, isEnglish);
        myrecycler.setAdapter(dictionaryAdapter);
        dictionaryAdapter.setClickListener(FavoriteActivity.this);
        super.onResume();
    }
}

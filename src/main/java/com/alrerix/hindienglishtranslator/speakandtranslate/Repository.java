package com.alrerix.hindienglishtranslator.speakandtranslate;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mobileschool.englishtohindiDictionaryoffline.R;

import org.json.JSONArray;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Searches a keyword online at R.string.search_url; the answer is a JSON array of objects with a
 * "word". The words reach the LiveData when the search succeeds; a failure leaves it empty.
 */
public class Repository {

    public LiveData<List<DictionayWord.DicDataModel>> searchkeyword(Context context, final String keyword) {
        final MutableLiveData<List<DictionayWord.DicDataModel>> data = new MutableLiveData<>();
        final String searchUrl = context.getString(R.string.search_url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONArray words = new JSONArray(Translator.fetch(searchUrl + URLEncoder.encode(keyword, "UTF-8")));
                    List<DictionayWord.DicDataModel> list = new ArrayList<>();
                    for (int i = 0; i < words.length(); i++) {
                        list.add(new DictionayWord.DicDataModel(words.getJSONObject(i).getString("word")));
                    }
                    data.postValue(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return data;
    }
}

/*
 * Supplies rows for a list or spinner from an array of strings, one row per entry; each row is a
 * custom_spiner_items layout whose textView shows that string.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mobileschool.englishtohindiDictionaryoffline.R;

public class CustomAdapter extends BaseAdapter {
    Context context;
    int flags[];
    String[] countryNames;
    LayoutInflater inflter;

    public CustomAdapter(Context applicationContext, String[] countryNames) {
        this.context = applicationContext;
        this.countryNames = countryNames;
        inflter = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        // An empty array gives no rows; a null array throws here.
        return countryNames.length;
    }

    /**
     * This returns null, and getItemId returns 0, so callers must read the chosen entry by index
     * into countryNames.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and replaces the view passed in.
        view = inflter.inflate(R.layout.custom_spiner_items, null);
        TextView names = view.findViewById(R.id.textView);
        names.setText(countryNames[i]);
        return view;
    }
}

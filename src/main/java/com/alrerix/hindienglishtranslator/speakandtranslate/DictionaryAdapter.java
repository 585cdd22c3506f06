/*
 * Shows dictionary entries as one-line rows from dictionary_recycler_layout, taking each row's
 * text from the English or Hindi side according to the isHindi value given to the constructor. A
 * tap anywhere on a row calls the ItemClickListner with the row index and an empty action string,
 * once setClickListener has supplied one. The adapter displays the caller's own list and keeps a
 * separate copy taken at construction.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobileschool.englishtohindiDictionaryoffline.R;

import java.util.ArrayList;

/**
 * Shows one word per row. When isHindi is 0 the row shows getWords; any other value shows
 * getMeaning.
 */
public class DictionaryAdapter extends RecyclerView.Adapter<DictionaryAdapter.ViewHolder> {
    public ArrayList<NameModel> arrayList;
    Context context;
    public ArrayList<NameModel> mDummyList;
    ItemClickListner clickListener;
    int count = 0, isHindi;

    public DictionaryAdapter(Context applicationContext, ArrayList<NameModel> arrayList, int i) {
        this.context = applicationContext;
        isHindi = i;
        this.arrayList = arrayList;
        mDummyList = new ArrayList<>();
        // arrayList is the caller's list, so its later changes reach rows bound afterwards;
        // mDummyList holds the elements as of this call and does not follow later changes.
        mDummyList.addAll(arrayList);
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dictionary_recycler_layout, viewGroup, false));
    }

    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        String words;
        if (isHindi == 0) {
            words = arrayList.get(i).getWords();
            // Newlines are removed so each entry shows on one line, e.g. "apple\n" becomes
            // "apple"; a null value throws here.
            words = words.replace("\n", "");
            viewHolder.tv_word.setText(words);
        } else {
            words = arrayList.get(i).getMeaning().replace("\n", "");
            viewHolder.tv_word.setText(words);
        }
        // The index i is captured at bind time and passed to the listener; with no listener set
        // the tap does nothing.
        viewHolder.main_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view, i, "");
                }
            }
        });
    }

    public int getItemCount() {
        return arrayList.size();
    }

    public void setClickListener(ItemClickListner itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout main_layout;
        TextView tv_word;

        public ViewHolder(View view) {
            super(view);
            tv_word = view.findViewById(R.id.tv_word);
            main_layout = view.findViewById(R.id.main_layout);
        }
    }
}

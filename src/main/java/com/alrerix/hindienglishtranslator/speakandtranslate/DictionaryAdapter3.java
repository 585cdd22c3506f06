/*
 * Lists NameModel entries by their getMeaning text, one per dictionary_recycler_layout row, with
 * newlines removed. Row taps go to an ItemClick1 listener through onClickb with the row index and
 * an empty string. Taps are ignored until setClickListener is called. The displayed list is the
 * caller's own, and mDummyList is a copy made when the adapter is built.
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

public class DictionaryAdapter3 extends RecyclerView.Adapter<DictionaryAdapter3.ViewHolder> {
    public ArrayList<NameModel> arrayList;
    Context context;
    public ArrayList<NameModel> mDummyList;
    ItemClick1 clickListener;
    int count = 0, isHindi;

    public DictionaryAdapter3(Context applicationContext, ArrayList<NameModel> arrayList) {
        this.context = applicationContext;
        this.arrayList = arrayList;
        mDummyList = new ArrayList<>();
        mDummyList.addAll(arrayList);
    }

    public DictionaryAdapter3.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DictionaryAdapter3.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dictionary_recycler_layout, viewGroup, false));
    }

    public void onBindViewHolder(DictionaryAdapter3.ViewHolder viewHolder, final int i) {
        // Every row shows getMeaning; newlines are removed, e.g. "fruit\nbearing" becomes
        // "fruitbearing", and a null meaning throws here.
        String words= arrayList.get(i).getMeaning().replace("\n","");
        viewHolder.tv_word.setText(words);
        viewHolder.main_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (clickListener != null) {
                    // onClickb receives the index this row had when it was last bound, with an
                    // empty action string.
                    clickListener.onClickb(view, i,"");
                }
            }
        });



    }

    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Replaces any earlier listener; passing null makes taps do nothing.
     */
    public void setClickListener(ItemClick1 itemClickListener) {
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

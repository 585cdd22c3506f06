/*
 * Binds HistoryModel items into chat_layout rows. Each of six buttons per row becomes one
 * SelectLangInterface.onclick call, carrying the row position, a fixed tag and the adapter's check
 * value. The list is held by reference, so the owner edits it and then notifies the adapter. Taps
 * made before setClickListener is called are ignored.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobileschool.englishtohindiDictionaryoffline.R;

import java.util.ArrayList;

/**
 * The translator's history rows: input and translation, and one button per action, each reported
 * to the listener with its tag.
 */
public class MainlstAdapter extends RecyclerView.Adapter<MainlstAdapter.ViewHolder> {
    private final ArrayList<HistoryModel> list;
    private final Context context;
    /**
     * Passed unchanged in every onclick call, so one listener can tell apart the lists that share
     * it.
     */
    private final int check;
    private SelectLangInterface clickListener;

    public MainlstAdapter(ArrayList<HistoryModel> list, Context context, int check) {
        this.list = list;
        this.context = context;
        this.check = check;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Listeners are set again on every bind because a recycled holder still carries the
        // previous row's listeners.
        holder.input_text.setText(list.get(position).getInputSentense());
        holder.translated_text.setText(list.get(position).getTranslatedResult());
        send(holder.itemView.findViewById(R.id.copy), position, "copy");
        send(holder.itemView.findViewById(R.id.share), position, "share");
        send(holder.itemView.findViewById(R.id.whatsapp), position, "whatsapp");
        // Tags go out exactly as written, including "massanger", so the listener must compare
        // against these literal strings.
        send(holder.itemView.findViewById(R.id.massanger), position, "massanger");
        send(holder.itemView.findViewById(R.id.speaker), position, "speaker");
        send(holder.itemView.findViewById(R.id.mesage), position, "message");
    }

    /**
     * The position is fixed at bind time. After the list changes, rows must be rebound through
     * notify calls before they report current positions.
     */
    private void send(View button, final int position, final String value) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onclick(v, position, value, check);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setClickListener(SelectLangInterface clickListener) {
        this.clickListener = clickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView input_text, translated_text;

        ViewHolder(View view) {
            super(view);
            input_text = view.findViewById(R.id.input_text);
            translated_text = view.findViewById(R.id.translated_text);
        }
    }
}

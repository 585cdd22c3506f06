/*
 * Binds a list of ModelClass chat entries into rows of chat_layout. Each row shows the input text,
 * its translation and two flag images. Each button on a row, and the row itself, forwards to one
 * ItemClickListner with the row position and an action string: "share", "copy", "speaker",
 * "whatsapp", "message", "massanger", or "" for the row itself. Nothing happens on a click until
 * setClickListener supplies a listener. The backing list and its snapshot copy are static, so all
 * adapters share them and each new adapter replaces them.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobileschool.englishtohindiDictionaryoffline.R;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {
    private Context context;
    private ItemClickListner clickListener;
    /**
     * Both lists are static, so every ChatAdapter shares one pair and the latest constructor call
     * replaces them; rows and getItemCount read mWordsList.
     */
    public static ArrayList<ModelClass> mWordsList, mDummyList;

    public ChatAdapter(Context context, ArrayList<ModelClass> chatList) {
        this.context = context;
        // mWordsList holds the caller's list itself, so later changes to chatList reach rows bound
        // afterwards; mDummyList is a separate list filled with the same elements at this moment
        // and does not follow later changes.
        mWordsList = chatList;
        mDummyList = new ArrayList<>();
        mDummyList.addAll(mWordsList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_layout, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Text and flag values come from the same ModelClass at this position; the flag getters'
        // values go to setImageResource, so they must be drawable resource ids.
        holder.input_text.setText(mWordsList.get(position).getInput_text());
        holder.translated_text.setText(mWordsList.get(position).getTranslated_text());
        holder.flag_input.setImageResource(mWordsList.get(position).getFlag_input());
        holder.flag_translated.setImageResource(mWordsList.get(position).getFlag_translated());

        // Each listener captures the position passed to this bind, so a click reports the index
        // the row had when it was last bound; clickListener is read at click time, so a listener
        // set after binding still receives clicks.
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v, position, "share");
                }
            }
        });
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v, position, "copy");
                }
            }
        });

        holder.speaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v, position, "speaker");
                }
            }
        });
        holder.whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v, position, "whatsapp");
                }
            }
        });
        holder.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v, position, "message");
                }
            }
        });

        holder.massenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The action string is spelled "massanger", and receivers must compare against
                    // this exact spelling.
                    clickListener.onClick(v, position, "massanger");
                }
            }
        });

        // A tap on the row outside the buttons reports an empty action string.
        holder.main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v, position, "");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mWordsList.size();
    }

    /**
     * Until this is called clickListener is null and every click on every row is ignored.
     */
    void setClickListener(ItemClickListner clickListener) {
        this.clickListener = clickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView flag_translated, flag_input, speaker, copy, share, massenger, whatsapp, message, delete;
        RelativeLayout main_layout;
        TextView input_text, translated_text;

        /**
         * Looks up each child once per holder; chat_layout must contain ids flage_input,
         * flage_translated, mesage and massanger with these spellings or binding fails on a null
         * view.
         */
        ViewHolder(View view) {
            super(view);

            //initializing views
            input_text = view.findViewById(R.id.input_text);
            translated_text = view.findViewById(R.id.translated_text);
            flag_input = view.findViewById(R.id.flage_input);
            flag_translated = view.findViewById(R.id.flage_translated);
            speaker = view.findViewById(R.id.speaker);
            copy = view.findViewById(R.id.copy);
            share = view.findViewById(R.id.share);
            message = view.findViewById(R.id.mesage);
            whatsapp = view.findViewById(R.id.whatsapp);
            massenger = view.findViewById(R.id.massanger);
            main_layout = view.findViewById(R.id.main_layout);

        }
    }
}

/*
 * Single callback carrying the tapped view, its position and a string.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

import android.view.View;

public interface ItemClick {
    void onClicka(View view, int position, String s);
}

/*
 * Same shape again, as onClick(view, position, string).
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

import android.view.View;

public interface ItemClickListner {
    void onClick(View view, int position, String s);
}

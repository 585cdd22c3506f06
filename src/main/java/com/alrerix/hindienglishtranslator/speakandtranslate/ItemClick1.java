/*
 * Same shape as ItemClick, under the method name onClickb.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

import android.view.View;

public interface ItemClick1 {
    void onClickb(View view, int position, String s);
}

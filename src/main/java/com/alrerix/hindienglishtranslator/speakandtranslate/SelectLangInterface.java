/*
 * MainlstAdapter calls onclick with a row position, an action tag and its check value;
 * onSeletecLanguage takes a position and two strings.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

import android.view.View;

public interface SelectLangInterface {
    void onclick(View view, int position, String value, int check);
    void onSeletecLanguage(View view, int position, String value, String value1);
}

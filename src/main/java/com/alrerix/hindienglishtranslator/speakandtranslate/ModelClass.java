/*
 * Immutable holder of one chat row's two texts and two int flags; all four are set once in the
 * constructor and only read through the getters.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

/**
 * One chat row of ChatAdapter: the input and translated text with their flag drawables.
 */
public class ModelClass {
    private final String input_text, translated_text;
    private final int flag_input, flag_translated;

    /**
     * No checks are made: null texts or any int values are kept as passed.
     */
    public ModelClass(String input_text, String translated_text, int flag_input, int flag_translated) {
        this.input_text = input_text;
        this.translated_text = translated_text;
        this.flag_input = flag_input;
        this.flag_translated = flag_translated;
    }

    public String getInput_text() {
        return input_text;
    }

    public String getTranslated_text() {
        return translated_text;
    }

    public int getFlag_input() {
        return flag_input;
    }

    public int getFlag_translated() {
        return flag_translated;
    }
}

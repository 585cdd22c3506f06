package com.alrerix.hindienglishtranslator.speakandtranslate;

/**
 * An answer of the online word search.
 */
public class DictionayWord {

    /**
     * One word found by the search.
     */
    public static class DicDataModel {
        private final String word;

        public DicDataModel(String word) {
            this.word = word;
        }

        public String getWord() {
            return word;
        }
    }
}

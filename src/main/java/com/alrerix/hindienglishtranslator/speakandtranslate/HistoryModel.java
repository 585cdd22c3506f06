package com.alrerix.hindienglishtranslator.speakandtranslate;

/**
 * One translation of the translator's history; the row of DatabaseHelper.TBL_TRANSLATION holds
 * all ten values, the list keeps those it shows and speaks.
 */
public class HistoryModel {
    private final String inputSentense, translatedResult, langLocaleTo;

    public HistoryModel(String inputSentense, String translatedResult, String languageNameFrom,
                        String languageNameTo, String langLocaleFrom, String langLocaleTo,
                        String fromLangCode, String toLangCode, String fromFlagName, String toFlagName) {
        this.inputSentense = inputSentense;
        this.translatedResult = translatedResult;
        this.langLocaleTo = langLocaleTo;
    }

    public String getInputSentense() {
        return inputSentense;
    }

    public String getTranslatedResult() {
        return translatedResult;
    }

    public String getLangLocaleTo() {
        return langLocaleTo;
    }
}

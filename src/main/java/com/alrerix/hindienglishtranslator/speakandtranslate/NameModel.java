package com.alrerix.hindienglishtranslator.speakandtranslate;

/**
 * One dictionary entry: its id, the English word and its Hindi meaning.
 */
public class NameModel {
    private int id_;
    private String words, meaning;

    public NameModel() {
    }

    public NameModel(int id_, String words, String meaning) {
        this.id_ = id_;
        this.words = words;
        this.meaning = meaning;
    }

    public int getId_() {
        return id_;
    }

    public String getWords() {
        return words;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setWords(String words) {
        this.words = words;
    }
}

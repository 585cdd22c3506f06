/*
 * Immutable record of one spinner language, built by Constant's static block from a
 * colon-separated entry; the four strings are kept exactly as given and are only read back through
 * the getters.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

/**
 * One spinner language: its name, language and country codes, and its flag drawable name.
 */
public class CountryModel {
    /**
     * For example: Hindi, hi, IN, fl_in.
     */
    private final String language, language_code, country_code, flag;

    public CountryModel(String language, String language_code, String country_code, String flag) {
        this.language = language;
        this.language_code = language_code;
        this.country_code = country_code;
        this.flag = flag;
    }

    public String getLanguage() {
        return language;
    }

    public String getLanguage_code() {
        return language_code;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getFlag() {
        return flag;
    }
}

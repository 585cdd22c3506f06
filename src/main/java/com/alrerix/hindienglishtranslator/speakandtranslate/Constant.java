/*
 * Holds app-wide shared state and small Android helpers. The static block turns each
 * "name:language code:country code" entry into a CountryModel, in the same order, so positions in
 * countrylst match the spinner positions named below. The two word lists start empty, and
 * MainActivity replaces them at launch with DBManager's English and Hindi lists. The helpers wrap
 * system services: a connectivity check, a share chooser, a clipboard copy with a toast, and a
 * short toast.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Values and small helpers shared by the screens.
 */
public class Constant {
    /** Key prefixes for FileIOUtils: with R.string.image / R.string.about1 they make 16 characters. */
    public static final String subjectD = "Translator";
    public static final String subjectO = "Dictionary";
    public static String oProvider = "";
    public static boolean mbanner = true;
    /**
     * Replaced, not filled, by MainActivity.onCreate with the list that DBManager.getEnglish
     * returns, so a reference taken before launch still points at the old empty list.
     */
    public static ArrayList<NameModel> arrayListDictionary1 = new ArrayList<>();
    /**
     * Replaced the same way with the list that DBManager.getHindi returns.
     */
    public static ArrayList<NameModel> arrayListDictionary3 = new ArrayList<>();

    /**
     * The spinner languages as "name:language code:country code". Position 3 (Arabic) is typed
     * with the in-app keyboard; 19 (English) and 34 (Hindi) are the default pair.
     */
    private static final String[] LANGUAGES = {
            "Afrikaans:af:ZA", "Albanian:sq:AL", "Amharic:am:ET", "Arabic:ar:SA", "Armenian:hy:AM",
            "Azerbaijani:az:AZ", "Basque:eu:ES", "Belarusian:be:BY", "Bengali:bn:BD", "Bosnian:bs:BA",
            "Bulgarian:bg:BG", "Catalan:ca:ES", "Cebuano:ceb:PH", "Chinese Simplified:zh:CN",
            "Chinese Traditional:zh:TW", "Croatian:hr:HR", "Czech:cs:CZ", "Danish:da:DK", "Dutch:nl:NL",
            "English:en:US", "Esperanto:eo:PL", "Estonian:et:EE", "Filipino:tl:PH", "Finnish:fi:FI",
            "French:fr:FR", "Frisian:fy:NL", "Galician:gl:ES", "Georgian:ka:GE", "German:de:DE",
            "Greek:el:GR", "Gujarati:gu:IN", "Haitian Creole:ht:HT", "Hausa:ha:NG", "Hebrew:he:IL",
            "Hindi:hi:IN", "Hmong:hmn:LA", "Hungarian:hu:HU", "Icelandic:is:IS", "Igbo:ig:NG",
            "Indonesian:id:ID", "Irish:ga:IE", "Italian:it:IT", "Japanese:ja:JP", "Javanese:jw:ID",
            "Kannada:kn:IN", "Kazakh:kk:KZ", "Khmer:km:KH", "Kinyarwanda:rw:RW", "Korean:ko:KR",
            "Kurdish:ku:IQ", "Kyrgyz:ky:KG", "Lao:lo:LA", "Latin:la:VA", "Latvian:lv:LV",
            "Lithuanian:lt:LT", "Luxembourgish:lb:LU", "Macedonian:mk:MK", "Malagasy:mg:MG",
            "Malay:ms:MY", "Malayalam:ml:IN", "Maltese:mt:MT", "Maori:mi:NZ", "Marathi:mr:IN",
            "Mongolian:mn:MN", "Myanmar:my:MM", "Nepali:ne:NP", "Norwegian:no:NO", "Odia:or:IN",
            "Pashto:ps:AF", "Persian:fa:IR", "Polish:pl:PL", "Portuguese:pt:PT", "Punjabi:pa:IN",
            "Romanian:ro:RO", "Russian:ru:RU", "Samoan:sm:WS", "Scots Gaelic:gd:GB", "Serbian:sr:RS",
            "Sesotho:st:LS", "Shona:sn:ZW", "Sindhi:sd:PK", "Sinhala:si:LK", "Slovak:sk:SK",
            "Slovenian:sl:SI", "Somali:so:SO", "Spanish:es:ES", "Sundanese:su:ID", "Swahili:sw:KE",
            "Swedish:sv:SE", "Tajik:tg:TJ", "Tamil:ta:IN", "Tatar:tt:RU", "Telugu:te:IN", "Thai:th:TH",
            "Turkish:tr:TR", "Ukrainian:uk:UA", "Urdu:ur:PK", "Uzbek:uz:UZ", "Vietnamese:vi:VN",
            "Welsh:cy:GB", "Xhosa:xh:ZA", "Yiddish:yi:IL", "Yoruba:yo:NG", "Zulu:zu:ZA"};

    /**
     * Filled once by the static block below, when Constant is first used. The flag name is "fl_"
     * plus the lowercased country code, so languages that share a country share a flag: Afrikaans,
     * Xhosa and Zulu all get fl_za.
     */
    public static ArrayList<CountryModel> countrylst = new ArrayList<>();

    static {
        for (String language : LANGUAGES) {
            // Splits on ':' only, so names with spaces stay whole. An entry with fewer than two
            // colons makes parts[2] throw, and Constant then fails to initialize. Example:
            // "Hindi:hi:IN" gives Hindi, hi, IN and fl_in.
            String[] parts = language.split(":");
            countrylst.add(new CountryModel(parts[0], parts[1], parts[2], "fl_" + parts[2].toLowerCase()));
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Returns false when there is no active network (null), and also when a network exists but
        // is not yet connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void share(Context context, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Wraps the send intent in a chooser titled "Share via", so the user picks the app each
        // time; the subject and text travel as EXTRA_SUBJECT and EXTRA_TEXT.
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static void copyText(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current primary clip. The label only describes the clip; the text is what
        // gets pasted. The toast that follows always reads "Text Copied".
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        showToast(context, "Text Copied");
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}

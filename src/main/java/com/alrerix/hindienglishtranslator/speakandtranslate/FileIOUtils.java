package com.alrerix.hindienglishtranslator.speakandtranslate;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;
import android.util.Log;

import com.mobileschool.englishtohindiDictionaryoffline.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads encrypted text assets and decrypts them with AES.
 */
public class FileIOUtils {

    /** The tag for the logs. */
    private static final String TAG = "File";

    /**
     * The key is Constant.subjectD followed by a string resource. The asset read is
     * "provider.txt".
     */
    public static String getData(Context context) {
        String str_string = Constant.subjectD + context.getResources().getString(R.string.image);
        String fileName = "provider";
        return readSttContent(context, fileName, str_string);
    }

    /**
     * Read and decrypt the content of an asset file.
     *
     * @param context The context.
     * @param fileName    The asset file name without the ".txt" extension.
     * @return The decrypted content, or an empty string on failure.
     */
    private static String readSttContent(Context context, String fileName) {
        String str_string = Constant.subjectD + context.getResources().getString(com.wang.avi.R.string.app_name);
        try {
            InputStream is = context.getAssets().open(fileName + ".txt");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            return decrypt(str_string, buffer);
        } catch (IOException e) {
            Log.e(TAG, "File read failed: " + e.toString());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return "";
    }

    /**
     * Read and decrypt the content of an asset file.
     *
     * @param context The context.
     * @param fileName    The asset file name without the ".txt" extension.
     * @param str_string    The key.
     * @return The decrypted content, or an empty string on failure.
     */
    private static String readSttContent(Context context, String fileName, String str_string) {
        // Every read or decryption failure is logged and becomes an empty string; no exception
        // reaches the caller.
        try {
            InputStream is = context.getAssets().open(fileName + ".txt");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            return decrypt(str_string, buffer);
        } catch (IOException e) {
            Log.e(TAG, "File read failed: " + e.toString());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return "";
    }

    /**
     * Decrypt the content using Advanced Encryption Standard (AES).
     *
     * @param str_string The secret string.
     * @param buffer The buffer of the raw content.
     * @return The decrypted content, or an empty string if the key is not 16 bytes long.
     * @throws GeneralSecurityException if the decryption fails.
     */
    private static String decrypt(String str_string, byte[] buffer)
            throws GeneralSecurityException {
        // The key must encode to exactly 16 US-ASCII bytes (AES-128). For example, a 10-character
        // prefix plus a 6-character resource gives 16; any other total returns "" without
        // decrypting.
        byte[] raw = str_string.getBytes(Charset.forName("US-ASCII"));
        if (raw.length != 16) {
            return "";
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV is 16 zero bytes, so the asset must have been encrypted with this same IV and
        // key.
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(new byte[16]));
        // A ciphertext whose length is not a multiple of 16, or that has bad padding, throws here.
        // The caller turns that into "".
        byte[] clear = cipher.doFinal(buffer);
        // The plaintext is decoded as US-ASCII, so non-ASCII bytes do not come through intact.
        return new String(clear, Charset.forName("US-ASCII"));
    }

    /**
     * Same scheme as getData, but with Constant.subjectO plus the about1 resource as the key,
     * reading "oprovider.txt".
     */
    public static String getOData(Context context) {
        String str_string = Constant.subjectO + context.getResources().getString(R.string.about1);
        String fileName = "oprovider";
        return readSttContent(context, fileName, str_string);
    }

    /**
     * Add the image to the gallery.
     *
     * @param absoluteFilePath The absolute file path
     *                         to add to the gallery.
     * @param context          The context.
     */
    private static void addImageToGallery(String absoluteFilePath, Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.DATA, absoluteFilePath);
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}

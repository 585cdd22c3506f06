/*
 * Lays out the main screen and prints the text of each visible text view in depth-first order. It
 * then draws the window's decor view into a fixed-size bitmap and saves it as a PNG file. It runs
 * through the JUnit runner as a @Test method but asserts nothing.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Not a test: the README's start command. Launches the app as the launcher does, prints what the
 * main screen shows and draws it to target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        layout(main);
        View screen = main.getWindow().getDecorView();
        System.out.println("== MainActivity shows ==");
        print(screen);
        // The bitmap is a fixed 480 by 800 pixels whatever size the screen measured, so anything
        // laid out past that is cut off.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the FileOutputStream
        // constructor throws if the target folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== drawn to target/main-screen.png ==");
    }

    private static void print(View view) {
        // A hidden or gone view ends the walk on that branch, so none of its children print even
        // if they are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so they print under their own simple class
        // name.
        if (view instanceof TextView) {
            System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

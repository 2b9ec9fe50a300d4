/*
 * The chapter is looked up by its label, not by index, so the -Dchapter value must match one of
 * the listed labels. If offline is asked for, the connectivity change happens before the tap, so
 * the chapter starts already offline.
 */
package com.veltetro.answer.grade7.biology;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Not a test: the README's start command. Robolectric plays the device: this launches the start
 * screen, taps the chapter that -Dchapter names (-Doffline=true: with no network), prints what
 * each screen shows and saves both screens under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        // Installed before any screen loads, so every page image request goes through the
        // local-only downloader.
        Device.keepImagesLocal(RuntimeEnvironment.getApplication());
        MainActivity main = Device.launch();
        ListView list = main.findViewById(R.id.chapter_list);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) labels.add((String) list.getItemAtPosition(i));
        System.out.println("Start screen: " + String.join(", ", labels));
        // The start screen is captured before the tap, while it is still the screen on show.
        save("main", main.getWindow().getDecorView());

        // With no -Dchapter the label asked for is "Chapter 1"; with -Dchapter=20 it is "Chapter
        // 20".
        String asked = "Chapter " + System.getProperty("chapter", "1");
        int position = labels.indexOf(asked);
        if (position < 0) {
            System.out.println(asked + " is not listed; the chapters are: " + String.join(", ", labels));
            // An unknown label ends the run normally, so the run still passes.
            return;
        }
        if (Boolean.getBoolean("offline")) Device.setOffline(RuntimeEnvironment.getApplication());
        Activity chapter = Device.open(main, position);
        System.out.println("Tapped " + asked + ": " + chapter.getClass().getSimpleName());
        for (String row : Device.rows(chapter)) System.out.println("  " + row);
        // getLatestDialog returns null when the chapter showed no dialog, and the isShowing check
        // skips a dialog that is already closed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + text(dialog, androidx.appcompat.R.id.alertTitle)
                    + " / " + text(dialog, android.R.id.message));
            save("chapter-dialog", dialog.getWindow().getDecorView());
        }
        save("chapter", chapter.getWindow().getDecorView());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void save(String name, View view) throws IOException {
        // NATIVE graphics mode lets draw produce real pixels. createBitmap throws if the view has
        // zero width or height, as it would before layout.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // The path is relative to the working directory, and mkdirs creates target/screens when it
        // is missing.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}

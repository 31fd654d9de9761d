package com.zalnovel.fileexplorer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalnovel.fileexplorer.ui.FileExplorerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: runs the explorer under Robolectric on the folder given as -Dfolder,
 * prints the rows its file list shows and saves the window as a PNG (-Dpng, default window.png).
 * Not a test: surefire runs it only when named with -Dtest=StartExplorer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExplorer {

    @Test
    public void run() throws Exception {
        File folder = new File(System.getProperty("folder", System.getProperty("user.dir")));
        FileExplorerActivity activity = Explorer.start(folder.getAbsoluteFile());
        RecyclerView list = activity.rvListedFiles;
        System.out.println("Rows of " + folder.getAbsolutePath() + ":");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            StringBuilder line = new StringBuilder();
            for (int id : new int[]{R.id.tvName, R.id.explorer_file_modified_date, R.id.explorer_file_size}) {
                TextView text = row.findViewById(id);
                if (text != null) {
                    line.append(String.format("%-32s", text.getText()));
                }
            }
            System.out.println("  " + line.toString().trim());
        }
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("png", "window.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window saved to " + png);
    }
}

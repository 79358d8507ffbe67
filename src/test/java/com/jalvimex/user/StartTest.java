/*
 * Starts the app the way a launcher does: it resolves the package's launch intent, builds the
 * activity that the intent names, and checks that a dialog is showing over it. collect() then
 * gathers every visible, non-empty text of the screen and of the dialog for printing. Last, both
 * are drawn into one bitmap with the dialog centred, and the bitmap is saved as target/start.png.
 */
package com.jalvimex.user;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the backend stand-in, then the app from its manifest (MyAppliction, then the
 * launcher activity). Prints the texts on the first screen and writes target/start.png.
 * README: mvn -B -q test -Dtest=StartTest
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {
    @Test
    public void startsOnTheLoginScreenWithThePrivacyDialog() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jalvimex.user");
        assertNotNull(launch);
        // The class comes from the launch intent's component, so the test follows whatever the
        // manifest names as launcher.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // ShadowDialog gives the most recently shown dialog or null, hence the null check in the
        // assertion below.
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder texts = new StringBuilder();
        View screen = activity.getWindow().getDecorView();
        collect(screen, texts);
        assertTrue("privacy dialog shows", dialog != null && dialog.isShowing());
        collect(dialog.getWindow().getDecorView(), texts);
        System.out.println("First screen (" + activity.getClass().getSimpleName() + "):\n" + texts);

        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        View dialogView = dialog.getWindow().getDecorView();
        // The dialog's decor view draws at its own origin, so the canvas shifts by half the size
        // difference; a 1080x1920 screen and a 900x600 dialog give an offset of 90, 660.
        canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
        dialogView.draw(canvas);
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not visible hides its whole subtree, so returning here skips its children
        // too.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}

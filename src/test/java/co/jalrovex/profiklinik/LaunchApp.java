/*
 * Boots the launcher activity under Robolectric with native graphics on a fixed 360x640 dp xhdpi
 * screen and lets the main looper and real time run for about three seconds. It then renders the
 * window's decor view into a bitmap and walks the view tree for visible text. The screenshot is
 * written and the texts are printed before the size check, so both come out even when that check
 * fails.
 */
package co.jalrovex.profiklinik;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import co.jalrovex.profiklinik.presentation.global.AppActivity;
import com.squareup.picasso.PicassoProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (scripts/start.sh): the app as its manifest starts it (App, its content providers, the launcher
 * AppActivity) against the backend stand-in; writes target/screenshots/AppActivity.png and prints the texts shown.
 * Not matched by surefire's default includes, so `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        // Registered before the activity is built, so Picasso already has its context when a
        // screen loads images.
        Robolectric.setupContentProvider(PicassoProvider.class, "co.jalrovex.profiklinik.com.squareup.picasso");
        // setup() takes the activity through create, start and resume; visible() attaches its
        // window so the decor view gets measured and laid out.
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().visible().get();
        for (int i = 0; i < 30; i++) { // let the first requests to the stand-in come back
            // idleFor advances the paused looper's clock by 100 ms per pass, three seconds in all,
            // and the sleep gives background threads real time to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // The app.screenshotDir system property overrides the default directory; mkdirs leaves an
        // existing directory as it is.
        File dir = new File(System.getProperty("app.screenshotDir", "target/screenshots"));
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws on a zero width or height, which a decor view that was never
        // laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(dir, "AppActivity.png");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out);
        printTexts(root);
        assertTrue(out.length() > 1000);
    }

    /**
     * Walks the tree depth-first in child order. isShown is false when the view or any ancestor is
     * not visible, so a hidden subtree is skipped whole. Buttons and edit fields extend TextView
     * and are printed as well; empty texts are not.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}

package cn.selvanix.dnf;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.externalstorage.StorageDocumentsProvider;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as the phone would: the host's part only (see setUpHost, then MainActivity), prints the texts on screen and saves a screenshot to target/screenshot.png.
 * Run with: mvn -q test-compile exec:exec@launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi") // a phone's screen
public class LaunchApp {

    public static void main(String[] args) {
        // Runs the launch test without a test runner; the exit code is 0 only when it passes.
        System.exit(new JUnitCore().run(Request.method(LaunchApp.class, "launch")).wasSuccessful() ? 0 : 1);
    }

    /**
     * What the phone provides at app start: utilcode's initialiser (a content provider that the
     * manifest merger brings in from its AAR) and the external-storage documents provider, known to
     * the package manager as one.
     */
    public static void setUpHost() {
        // Without this, utilcode's helpers have no application to work with.
        Utils.init(RuntimeEnvironment.getApplication());
        StorageDocumentsProvider provider = Robolectric.setupContentProvider(
                StorageDocumentsProvider.class, StorageDocumentsProvider.AUTHORITY);
        ProviderInfo info = new ProviderInfo();
        info.authority = StorageDocumentsProvider.AUTHORITY;
        info.packageName = "com.android.externalstorage";
        info.name = provider.getClass().getName();
        info.exported = true;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Registered both by authority and with the PROVIDER_INTERFACE filter, so the documents
        // provider is found by either kind of lookup.
        pm.addOrUpdateProvider(info);
        pm.addIntentFilterForProvider(new ComponentName(info.packageName, info.name),
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
    }

    /** Lets the main looper run, with the worker threads, until the view is shown. */
    public static void idleUntilShown(View view) throws InterruptedException {
        // Up to 200 rounds of 20 ms, about 4 s, with no failure on timeout. Sleeping lets the
        // worker threads post their results, and idling then runs them.
        for (int i = 0; i < 200 && view.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further 100 ms of looper time runs whatever was posted just after the view turned
        // visible.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    @Test
    public void launch() throws Exception {
        setUpHost();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntilShown(activity.getRecyclerView());
        // 50 rounds of 20 ms, about 1 s.
        for (int i = 0; i < 50; i++) { // lets the update check answer
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The decor view must already be laid out: a width or height of 0 makes createBitmap
        // throw. Drawing relies on the native graphics mode set on the class.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden view is skipped along with everything under it, so the texts of a gone loading
        // view or list are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

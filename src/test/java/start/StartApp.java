/*
 * Runs the app for a manual look rather than for assertions. It serves the shipped data folder on
 * a local server and stores that server's address as the app's base URL, then starts either the
 * launcher activity or a class named by property. An input method service is created and its input
 * view is placed in a bare activity; any other class is launched as an activity. Both paths pump
 * the main looper with settle, print the visible texts and render the window to a PNG.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import contentserver.ContentServer;
import testing.TestServer;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: launches the app under Robolectric (-Dstart=<activity or input method
 * service class>, default the
 * launcher activity; the content stand-in serves stubs/data; -Dstart.extra=KEY:true|value adds an intent extra), prints the texts on screen and
 * saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application started: " + app.getClass().getName());
        ContentServer server = new ContentServer(new File("stubs/data"));
        TestServer.pointAt(server.start());
        System.out.println("Content server (stand-in): " + server.baseUrl());
        String target = System.getProperty("start", "");
        // The launch intent is looked up only when no class is given, so a null result here means
        // the package declares no launcher activity.
        Intent intent = target.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()) : null;
        if (intent == null && target.isEmpty()) {
            System.out.println("No launcher activity declared; launched the Application only.");
            return;
        }
        // The class name comes from the launch intent's component when there is one, otherwise
        // from the property, so a wrong name fails here with ClassNotFoundException.
        Class<?> cls = Class.forName(intent != null ? intent.getComponent().getClassName() : target);
        if (InputMethodService.class.isAssignableFrom(cls)) {
            // the keyboard: its input view, shown in a plain window as the system would show it
            InputMethodService ime = Robolectric.buildService((Class<? extends InputMethodService>) cls).create().get();
            View input = ime.onCreateInputView();
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            host.setContentView(input);
            // onStartInputView runs only after the view is attached to the host window, with an
            // empty EditorInfo and restarting set to false.
            ime.onStartInputView(new EditorInfo(), false);
            settle();
            System.out.println("Started service: " + cls.getName());
            printTexts(input);
            save(host.getWindow().getDecorView());
            return;
        }
        // The intent is rebuilt from the class alone, so in the launcher case any flags or
        // categories of the package's launch intent are dropped.
        intent = new Intent(app, cls);
        String extra = System.getProperty("start.extra", "");
        if (!extra.isEmpty()) {
            // The limit of 2 keeps later colons in the value: a:b:c gives key a and value b:c.
            // Only the exact words true and false become boolean extras.
            String[] kv = extra.split(":", 2);
            if (kv[1].equals("true") || kv[1].equals("false")) {
                intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
            } else {
                intent.putExtra(kv[0], kv[1]);
            }
        }
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) cls, intent).setup().get();
        settle();
        System.out.println("Launched activity: " + cls.getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        save(root);
    }

    /** Lets the main looper and background work run for a while. */
    static void settle() throws InterruptedException {
        // Thirty rounds of idling plus a 50 ms sleep give about 1.5 s of wall time, so work posted
        // from other threads can reach the main looper.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    static void printTexts(View view) {
        // A view that is invisible or gone cuts off its whole subtree, so texts inside hidden
        // containers are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    static void save(View root) throws Exception {
        // Both sizes are clamped to at least 1 because Bitmap.createBitmap rejects a zero size,
        // which a root that was never laid out would report.
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or opening the stream fails.
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen saved: " + out.getAbsolutePath());
    }
}

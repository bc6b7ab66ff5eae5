/*
 * Runs the app's start as a user would and reports what the main screen shows. It opens the
 * manifest's launcher, follows it to the login screen and logs in the seeded guide. It then waits
 * for the main screen's data, prints the guide, line and trip days, and draws the window into a
 * PNG. Native graphics mode makes that drawing produce real pixels.
 */
package com.example.guide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.guide.model.entity.Schedule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start: opens the launcher with no session, logs the seeded guide in, prints the
 * main screen and saves it as target/main-screen.png. Not a *Test, so the suite leaves it out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // The launch intent comes from the manifest, so the launcher activity is never named here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity launcher = open(launch);
        // With no session, the launcher starts another screen; its recorded intent is opened as
        // the login screen.
        Activity login = open(shadowOf(launcher).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.account)).setText(GUIDE);
        ((EditText) login.findViewById(R.id.password)).setText(PASSWORD);
        login.findViewById(R.id.login).performClick();
        // A successful login finishes the login activity, which is the signal to go on.
        await(login::isFinishing);
        Activity main = open(shadowOf(login).getNextStartedActivity());
        TextView name = main.findViewById(R.id.main_guide_name);
        ListView trips = main.findViewById(R.id.trip_list);
        await(() -> name.length() > 0 && trips.getAdapter().getCount() > 1);

        System.out.println("导游: " + name.getText() + "  导游证: " + text(main, R.id.main_guide_card));
        System.out.println("线路名称: " + text(main, R.id.line_name_content) + "  游客人数: "
                + text(main, R.id.line_number_content));
        // Position 0 holds no day, so days are read from position 1 on.
        for (int i = 1; i < trips.getAdapter().getCount(); i++) {
            Schedule day = (Schedule) trips.getAdapter().getItem(i);
            System.out.println("  " + day.getTitle() + " " + day.getDate());
        }

        View screen = main.getWindow().getDecorView();
        int width = main.getResources().getDisplayMetrics().widthPixels;
        int height = main.getResources().getDisplayMetrics().heightPixels;
        // The decor view is measured and laid out with exact specs at the display size before
        // drawing, so the bitmap is filled at that size.
        screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        // Creates the target directory if it does not exist yet.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("屏幕截图: " + png.getAbsolutePath());
    }

    /**
     * Loads the class named by the intent's component and runs it through setup with that intent,
     * so the activity gets the extras and ends up resumed and visible.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}

/*
 * Runs the app's launcher activity as a test so its startup can be watched from a console. It
 * resolves the package's launch intent, builds whatever activity class that intent names, then
 * creates the splash screen the activity asks for. Finally it prints the title, the splash's class
 * name, the URL the WebView loaded and each options-menu title.
 */
package peldelin.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: `mvn -q test -Dtest=Launch` starts the app's launcher activity under Robolectric,
 * which plays the Android host, and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
	@Test
	public void start() throws Exception
	{
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("peldelin.mobile");
		// The activity class is read from the intent's component rather than fixed, so the
		// printout follows whatever activity the manifest declares as the launcher.
		Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(main, launcher).setup().get();
		// Robolectric starts no requested activity by itself: the host creates the splash screen asked for
		Intent splash = shadowOf(activity).getNextStartedActivity();
		Robolectric.buildActivity(SplashScreen.class, splash).setup();

		WebView web = activity.findViewById(R.id.webView1);
		System.out.println("Title: " + activity.getTitle());
		System.out.println("Splash: " + splash.getComponent().getShortClassName());
		System.out.println("WebView loads: " + shadowOf(web).getLastLoadedUrl());
		Menu menu = shadowOf(activity).getOptionsMenu();
		for(int i = 0; i < menu.size(); i++)
		{
			System.out.println("Menu: " + menu.getItem(i).getTitle());
		}
	}
}

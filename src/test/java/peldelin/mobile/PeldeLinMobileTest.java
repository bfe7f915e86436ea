/*
 * Robolectric tests of the main screen. launch() starts it from the package's launch intent and
 * builds the splash screen it requests. The tests then drive the WebView's clients, the options
 * menu, the back key and the dialogs by hand. They check the URLs loaded, the refresh progress,
 * the title, the favourites saved and when the activity finishes.
 */
package peldelin.mobile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PeldeLinMobileTest
{
	/**
	 * Base URL the main screen is expected to load first; the menu targets are checked as page
	 * names appended to it.
	 */
	static final String SITE = "https://m.mobilesite.example/site/";

	private PeldeLinMobile activity;
	private WebView web;
	private ShadowWebView shadowWeb;

	/** Starts the launcher activity as the launcher does, and the splash screen it asks for. */
	private SplashScreen launch()
	{
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("peldelin.mobile");
		activity = Robolectric.buildActivity(PeldeLinMobile.class, launcher).setup().get();
		web = activity.findViewById(R.id.webView1);
		shadowWeb = shadowOf(web);
		// The first activity started must be the splash screen; the assert fails at once if launch
		// starts anything else.
		Intent splash = shadowOf(activity).getNextStartedActivity();
		assertEquals(SplashScreen.class.getName(), splash.getComponent().getClassName());
		return Robolectric.buildActivity(SplashScreen.class, splash).setup().get();
	}

	private static EditText nameField(AlertDialog dialog)
	{
		// The name dialog's custom view is a FrameLayout whose first child is the EditText.
		return (EditText)((FrameLayout)shadowOf(dialog).getView()).getChildAt(0);
	}

	@Test
	public void startLoadsTheSiteWithoutCacheAndShowsTheSplash()
	{
		SplashScreen splash = launch();
		assertEquals(SITE, shadowWeb.getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		// LOAD_NO_CACHE together with the clearCache call means each start fetches the site
		// afresh.
		assertEquals(WebSettings.LOAD_NO_CACHE, web.getSettings().getCacheMode());
		assertTrue(shadowWeb.wasClearCacheCalled());
		ImageView image = splash.findViewById(R.id.imageView1);
		assertEquals(R.drawable.defaultportrait, shadowOf(image.getDrawable()).getCreatedFromResId());

		// Switching to the land qualifier and launching again checks that the splash picks the
		// landscape drawable; launch() replaces activity, web and shadowWeb for this second run.
		RuntimeEnvironment.setQualifiers("land");
		image = launch().findViewById(R.id.imageView1);
		assertEquals(R.drawable.defaultlandscape, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void pageLoadShowsProgressThenTitleAndClosesTheSplash()
	{
		SplashScreen splash = launch();
		WebViewClient client = shadowWeb.getWebViewClient();
		// The clients are called directly because Robolectric's WebView loads no pages; a progress
		// of 50 must put the progress view on the refresh item.
		client.onPageStarted(web, SITE, null);
		shadowWeb.getWebChromeClient().onProgressChanged(web, 50);
		assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.refresh).getActionView());

		// Finishing the page must remove the progress view, copy the page title to the activity
		// and finish the splash.
		client.onPageFinished(web, SITE);
		assertNull(shadowOf(activity).getOptionsMenu().findItem(R.id.refresh).getActionView());
		assertEquals(web.getTitle(), activity.getTitle());
		assertTrue(splash.isFinishing());

		// true means the main screen loads links itself, which shows in the URL the WebView last
		// loaded.
		assertTrue(client.shouldOverrideUrlLoading(web, SITE + "noticias.php"));
		assertEquals(SITE + "noticias.php", shadowWeb.getLastLoadedUrl());
	}

	@Test
	public void connectionErrorBlanksThePageAndItsDialogClosesTheApp()
	{
		launch();
		shadowWeb.getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "host", SITE);
		// The error handler is expected to load empty data in place of the failed page.
		assertEquals("", shadowWeb.getLastLoadData().data);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Erro ao ligar ao servidor!", shadowOf(dialog).getTitle());
		// The neutral button closes the app; idling the looper lets the dialog's posted click
		// handling run before isFinishing is read.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void actionBarNavigationAndBackKey()
	{
		launch();
		// The home button, enabled by ActionBarActivity, must load main.php; logout loads
		// logOut.php and refresh reloads the current page once.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertEquals(SITE + "main.php", shadowWeb.getLastLoadedUrl());
		shadowOf(activity).clickMenuItem(R.id.logout);
		assertEquals(SITE + "logOut.php", shadowWeb.getLastLoadedUrl());
		shadowOf(activity).clickMenuItem(R.id.refresh);
		assertEquals(1, shadowWeb.getReloadInvocations());

		// The back item calls goBack only when the WebView has history, so the count stays 0 while
		// canGoBack is false.
		shadowWeb.setCanGoBack(false);
		shadowOf(activity).clickMenuItem(R.id.back);
		assertEquals(0, shadowWeb.getGoBackInvocations());
		shadowWeb.setCanGoBack(true);
		shadowOf(activity).clickMenuItem(R.id.back);
		assertEquals(1, shadowWeb.getGoBackInvocations());

		// With history the back key goes back in the WebView (count 2) instead of closing; without
		// it, a full down and up pair reaches the default back handling, which finishes the
		// activity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(2, shadowWeb.getGoBackInvocations());
		assertFalse(activity.isFinishing());
		shadowWeb.setCanGoBack(false);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void addToFavouritesSavesTheNamedPageAndNothingWithoutAName()
	{
		launch();
		shadowOf(activity).clickMenuItem(R.id.addfavorites);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText name = nameField(dialog);
		// The name field starts filled with the current page title.
		assertEquals(web.getTitle(), name.getText().toString());
		name.setText("Entrada");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();

		shadowOf(activity).clickMenuItem(R.id.addfavorites);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// An empty name must save nothing, so afterwards exactly one row is expected: Entrada with
		// the site URL.
		nameField(dialog).setText("");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();

		FavoritesDbAdapter db = new FavoritesDbAdapter(activity).open();
		Cursor c = db.fetchAllFavorites();
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals("Entrada", c.getString(c.getColumnIndexOrThrow("name")));
		assertEquals(SITE, c.getString(c.getColumnIndexOrThrow("url")));
		db.close();
	}
}

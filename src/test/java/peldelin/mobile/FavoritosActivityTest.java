/*
 * Robolectric tests of the favourites list. Before each test two favourites are stored through
 * FavoritesDbAdapter and the list is opened the way a user opens it, from the main screen's menu.
 * The tests then check the rows shown, that tapping a row starts WebActivity on that page, and
 * that the context menu's delete removes a row.
 */
package peldelin.mobile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FavoritosActivityTest
{
	private FavoritosActivity favoritos;
	private ListView list;

	/** Saves two favourites, then opens the list from the main screen's menu. */
	@Before
	public void openTheList()
	{
		FavoritesDbAdapter db = new FavoritesDbAdapter(RuntimeEnvironment.getApplication()).open();
		// Notícias is inserted first so that the name-sorted list order differs from the insertion
		// order.
		db.createFavorite("Notícias", "http://m.mobilesite.example/site/noticias.php");
		db.createFavorite("Agenda", "http://m.mobilesite.example/site/agenda.php");
		db.close();

		PeldeLinMobile main = Robolectric.buildActivity(PeldeLinMobile.class).setup().get();
		// Discards the splash-screen intent the main screen starts at launch, so the next intent
		// read is the one the favourites item starts.
		shadowOf(main).getNextStartedActivity();
		shadowOf(main).clickMenuItem(R.id.favorites);
		Intent intent = shadowOf(main).getNextStartedActivity();
		favoritos = (FavoritosActivity)Robolectric.buildActivity(FavoritosActivity.class, intent).setup().get();
		list = favoritos.getListView();
		// Running the queued main-looper work lets the list finish filling before any test reads
		// it.
		ShadowLooper.idleMainLooper();
	}

	private String nameAt(int position)
	{
		ListAdapter adapter = list.getAdapter();
		// Each row is taken to be a single TextView holding the name; a null convertView makes the
		// adapter build a fresh row.
		TextView row = (TextView)adapter.getView(position, null, list);
		return row.getText().toString();
	}

	@Test
	public void listsTheSavedNames()
	{
		assertEquals(2, list.getAdapter().getCount());
		// Agenda comes first because fetchAllFavorites orders by name.
		assertEquals("Agenda", nameAt(0));
		assertEquals("Notícias", nameAt(1));
	}

	@Test
	public void tappingAFavouriteOpensItsPage()
	{
		// Position 1 holds Notícias in the sorted list.
		shadowOf(list).performItemClick(1);
		Intent intent = shadowOf(favoritos).getNextStartedActivity();
		WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		assertEquals("Notícias", web.getTitle());
		WebView view = web.findViewById(R.id.webViewFavorites);
		assertEquals("http://m.mobilesite.example/site/noticias.php", shadowOf(view).getLastLoadedUrl());
		assertTrue(view.getSettings().getJavaScriptEnabled());
		// false from shouldOverrideUrlLoading means the WebView loads a tapped link itself instead
		// of passing it elsewhere.
		assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://m.mobilesite.example/site/a.php"));
	}

	@Test
	public void deleteFromTheContextMenuRemovesTheRow()
	{
		// The list needs a measure and layout pass before getChildAt(0) returns a row view to open
		// the context menu on.
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		assertTrue(list.showContextMenuForChild(list.getChildAt(0)));
		ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Apagar", ((MenuItem)menu.getAdapter().getItem(0)).getTitle());
		// Clicking the first item, the delete entry, removes Agenda, which leaves Notícias alone
		// at position 0.
		menu.clickOnItem(0);
		ShadowLooper.idleMainLooper();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Notícias", nameAt(0));
	}
}

/*
 * Opens a favourite whose name and url arrive as intent extras: the name becomes the activity
 * title and the url is loaded in a WebView with JavaScript on.
 */
package peldelin.mobile;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a saved favourite: its URL in a WebView, titled with its name.
 */
public class WebActivity extends Activity 
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);

		// Both extras are read without a check, so the starting intent must carry a name string
		// and a url string.
		Bundle extras = getIntent().getExtras();
		setTitle(extras.getString("name"));

		WebView web = (WebView)findViewById(R.id.webViewFavorites);
		web.getSettings().setJavaScriptEnabled(true);
		// a plain client keeps tapped links in this view
		web.setWebViewClient(new WebViewClient());
		web.loadUrl(extras.getString("url"));
	}
}

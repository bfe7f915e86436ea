/*
 * Shows a mobile website in a single WebView, with action bar buttons and a database of favourite
 * pages. onCreate starts SplashScreen over this activity, then loads the start page. The first
 * finished page load closes that splash through the static instance SplashScreen keeps of itself.
 * Page start and finish events drive the refresh indicator, and a load error blanks the page and
 * offers only to close the app. Options menu items navigate the WebView, open FavoritosActivity or
 * save the current page's title and URL as a favourite.
 */
package peldelin.mobile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;

public class PeldeLinMobile extends ActionBarActivity 
{     	
	private FavoritesDbAdapter mDbHelper;
	
	@SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        getWindow().setFormat(PixelFormat.RGBA_8888);

        // The helper is not opened here; the add-favourite dialog opens and closes it around each
        // insert.
        mDbHelper = new FavoritesDbAdapter(this);
        
        // The splash shows while the first page loads, and onPageFinished is what finishes it.
        Intent i = new Intent().setClass(this, SplashScreen.class);
        startActivity(i);
                
        WebView web = (WebView)findViewById(R.id.webView1);        
        // Start without any cached pages
        web.clearCache(true);
        setProgressBarVisibility(true);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setAppCacheEnabled(false);
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        final PeldeLinMobile mobile=this;
        
        web.setWebChromeClient
        (
        		new WebChromeClient() 
        		{
        			@Override
        			public void onProgressChanged(WebView view, int progress) 
        			{
        				// WebChromeClient reports 0 to 100, while the window progress bar uses 0
        				// to 10000, so 50% becomes 5000.
        				mobile.setProgress(progress * 100);
        			}
        		  }
        		);
        
        web.setWebViewClient(
        		new WebViewClient()
        		{
        			@Override
        			public boolean shouldOverrideUrlLoading(WebView view,String url)
        			{
        				// Loads every link in this same WebView and returns true, so no link goes
        				// to an outside browser.
        				view.loadUrl(url);
        				return true;
        			}
        			
        			@Override
        			public void onPageStarted(WebView view, String url, Bitmap favicon)
        			{
        				getActionBarHelper().setRefreshActionItemState(true);
        			}
        			@Override
        			public void onPageFinished(WebView view, String url)
        			{
        				// This needs SplashScreen.onCreate to have run first, since only that
        				// stores the instance returned here.
        				SplashScreen.getInstance().finish();
        				mobile.setTitle(view.getTitle());
        				getActionBarHelper().setRefreshActionItemState(false);
        			}
        			@Override
        			public void onReceivedError(WebView view, int errorCode, String description,String failingUrl)
        			{
        				getActionBarHelper().setRefreshActionItemState(false);
        				// Replaces the failed page with an empty one before the dialog appears,
        				// and the dialog's OK button finishes this activity.
        				view.loadData("","text/html","UTF-8");
        				new AlertDialog.Builder(mobile)
        					.setTitle("Erro ao ligar ao servidor!")
        					.setMessage("Verifique a sua liga\u00E7\u00E3o \u00E0 Internet e reinicie a aplica\u00E7\u00E3o!")
        					.setNeutralButton("OK", new DialogInterface.OnClickListener()
        					{
        						public void onClick(DialogInterface dialog, int which)
        						{
        							dialog.dismiss();
        							mobile.finish();
        						}
        					}).create().show();
        			}
        		}
        );
        web.loadUrl("https://m.mobilesite.example/site/");
    }

	@Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
		// Inflate the menu items for use in the action bar
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.options_menu, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
		// Each case sets handled to true; other items go to the superclass, whose result is
		// returned instead.
		boolean handled = false;
        switch (item.getItemId())
        {
	        case android.R.id.home:
	        	{
		        	// Go to home page
		        	WebView web = (WebView)findViewById(R.id.webView1);
		        	web.loadUrl("https://m.mobilesite.example/site/main.php");
		            handled = true;
		            break;
	        	}
	        case R.id.back:
	        	{
	        		// Go back to the previous page, if there is one
	        		WebView web = (WebView)findViewById(R.id.webView1);
		        	if(web.canGoBack())
		        	{
		        		web.goBack();
		        	}
		            // Counted as handled even when there is no history, so the press does nothing
		            // then.
		            handled = true;
		            break;
	        	}
	        case R.id.refresh:
	            {
	            	// reload page
	            	WebView web = (WebView)findViewById(R.id.webView1);
	            	web.reload();                
	                handled = true;
	                break;
	            }
	        case R.id.logout:
	            {
	            	// Logout from website
	            	WebView web = (WebView)findViewById(R.id.webView1);
	            	web.loadUrl("https://m.mobilesite.example/site/logOut.php");                
	                handled = true;
	                break;
	            }   
	        case R.id.favorites:
            	{
                    Intent i = new Intent().setClass(this, FavoritosActivity.class);
                    startActivity(i);                    
                    handled = true;    
                    break;
                }
	        case R.id.addfavorites:
            	{
	            	FrameLayout fl=new FrameLayout(this);
	            	final EditText input = new EditText(this);
	            	input.setGravity(Gravity.CENTER);
	            	fl.addView(input, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	            	// Prefills the name with the current page's title, which the user can edit
	            	// before saving.
	            	input.setText(((WebView)findViewById(R.id.webView1)).getTitle());
	            	new AlertDialog.Builder(this)
	            	.setView(fl)
	            	.setTitle("Adicionar aos Favoritos")
	                .setPositiveButton(
	                		"OK",
	                		new DialogInterface.OnClickListener() 
	                		{
	                			public void onClick(DialogInterface d, int which) 
	                			{                            
	                				// An empty name saves nothing; the URL stored is the one the
	                				// WebView shows when OK is pressed.
	                				if(!"".equals(input.getText().toString()))
	                				{
	                					d.dismiss();
	                					// Opened and closed around the one insert, because this
	                					// activity never keeps the helper open.
	                					mDbHelper.open();
	        	                		mDbHelper.createFavorite(input.getText().toString(), ((WebView)findViewById(R.id.webView1)).getUrl());
	        	                		mDbHelper.close();
	                				}
	                            }
	            			}              
	            	)
	            	.setNegativeButton("Cancelar", new DialogInterface.OnClickListener()
	            	{
	            		public void onClick(DialogInterface d, int which)
	            		{
	            			d.dismiss();
	            		}
	            	})
	                .create().show();
	            	handled = true;    
	                break;
	                
                }
	        default:
	            	handled = super.onOptionsItemSelected(item);
	            	break;
        }
        return handled;
    }
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) 
    {
		super.onConfigurationChanged(newConfig);
    }
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		boolean handled = false;
		WebView web = (WebView)findViewById(R.id.webView1);
        // The back key steps back through the WebView's history first, and only falls to the
        // default handling once there is none.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) 
        {
        	web.goBack();
            handled = true;        
        }
        else
        {
        	handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}

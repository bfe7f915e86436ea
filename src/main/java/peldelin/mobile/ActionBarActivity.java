/*
 * Base activity that turns on the action bar's home button when created and hands every options
 * menu it builds to one ActionBarHelper, which subclasses reach through getActionBarHelper() to
 * switch the refresh item's progress view.
 */
package peldelin.mobile;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

/**
 * An activity that shows the platform's action bar, with its home button on,
 * and hands its options menu to an {@link ActionBarHelper}.
 */
public abstract class ActionBarActivity extends Activity 
{
	private final ActionBarHelper mActionBarHelper = new ActionBarHelper(this);

	protected ActionBarHelper getActionBarHelper()
	{
		return mActionBarHelper;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		ActionBar actionBar = getActionBar();
		// getActionBar() returns null when the theme has no action bar, so the home button is
		// enabled only when one exists.
		if(actionBar != null)
		{
			actionBar.setHomeButtonEnabled(true);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		mActionBarHelper.setMenu(menu);
		return super.onCreateOptionsMenu(menu);
	}
}

/*
 * Swaps the refresh menu item's action view for an inflated indeterminate progress view while
 * refreshing and clears it afterwards. setMenu must have been given the options menu first,
 * because until then every call does nothing.
 */
package peldelin.mobile;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * Shows the action bar's refresh item as an indeterminate progress while a page loads.
 */
public class ActionBarHelper 
{
	private final Activity mActivity;
	private Menu mOptionsMenu;
	private View mRefreshIndeterminateProgressView;

	public ActionBarHelper(Activity activity)
	{
		mActivity = activity;
	}

	public void setMenu(Menu menu)
	{
		mOptionsMenu = menu;
	}

	public void setRefreshActionItemState(boolean refreshing)
	{
		// Before the options menu exists there is no refresh item to change, so the request is
		// dropped rather than kept for later.
		if(mOptionsMenu == null)
		{
			return;
		}
		MenuItem refreshItem = mOptionsMenu.findItem(R.id.refresh);
		if(refreshing)
		{
			// The progress view is inflated once and reused on every later refresh.
			if(mRefreshIndeterminateProgressView == null)
			{
				mRefreshIndeterminateProgressView = mActivity.getLayoutInflater().inflate(R.layout.actionbar_indeterminate_progress, null);
			}
			refreshItem.setActionView(mRefreshIndeterminateProgressView);
		}
		else
		{
			refreshItem.setActionView(null);
		}
	}
}

/*
 * Lists the saved favourites from the database and lets the user open or delete them. The database
 * helper is opened in onCreate and closed in onDestroy, so it stays open for the whole life of the
 * screen. fillData loads every favourite into a cursor and binds each row's name to a one-line
 * list item. Tapping a row reads that row's name and url from the same cursor and passes them to
 * WebActivity. A long press offers a delete entry, which removes the row by its id and reloads the
 * list.
 */
package peldelin.mobile;

import android.app.ListActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

public class FavoritosActivity extends ListActivity 
{
	/**
	 * Offset from Menu.FIRST so the context menu has its own item id to match in
	 * onContextItemSelected.
	 */
	private static final int DELETE_ID = Menu.FIRST+1;
	private FavoritesDbAdapter mDbHelper;
    private Cursor favoritesCursor;

	@Override
    public void onCreate(Bundle icicle) 
    {
        super.onCreate(icicle);
        
        mDbHelper = new FavoritesDbAdapter(this);
        mDbHelper.open();        
        
        fillData();

        ListView lv = getListView();
        
        // use the list's own inbuilt filter
        lv.setTextFilterEnabled(true);  
        lv.setOnItemClickListener(
        		new AdapterView.OnItemClickListener()
        		{
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
					{
						// The cursor is moved to the tapped row because the name and url below are
						// read from the cursor, not from the view.
						favoritesCursor.moveToPosition(position);		
						Intent i = new Intent().setClass(getApplicationContext(), WebActivity.class);
	                    // The id here is the row id that SimpleCursorAdapter takes from the
	                    // cursor's "_id" column.
	                    i.putExtra("_id", id);
	                    i.putExtra("name", favoritesCursor.getString(favoritesCursor.getColumnIndexOrThrow("name")));
	                    i.putExtra("url", favoritesCursor.getString(favoritesCursor.getColumnIndexOrThrow("url")));
	                    startActivity(i);						
					}        			
        		}
        );
        
        registerForContextMenu(lv);
    }

	@Override
	protected void onDestroy() 
	{
		mDbHelper.close();
		super.onDestroy();

	}

	private void fillData() 
    {
        favoritesCursor = mDbHelper.fetchAllFavorites();
        // Hands the cursor's life cycle to the activity, so each fillData call registers its new
        // cursor as well.
        startManagingCursor(favoritesCursor);

        String[] from = new String[] { "name" };
        int[] to = new int[] { android.R.id.text1 };
        
        // Show each favourite's name in a simple list row
        SimpleCursorAdapter favorites = 
        	    new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, favoritesCursor, from, to);
        setListAdapter(favorites);
    }   
	
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) 
    {
    	super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(0, DELETE_ID, 0, R.string.menu_delete);
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item) 
    {
	    switch(item.getItemId()) 
	    {
            case DELETE_ID:
	            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
	            // info.id is the database row id of the long-pressed item, so the delete works
	            // whatever the list's filter or order.
	            mDbHelper.deleteFavorite(info.id);
	            // Queries again and sets a new adapter, so the deleted row drops out of the list.
	            fillData();	            
	            return true;
	    }

	    return super.onContextItemSelected(item);
	}
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) 
    {
    	super.onConfigurationChanged(newConfig);
    }
}

/*
 * Wraps a SQLite database that holds one table of favourites, each row having an autoincrement
 * _id, a name and a URL. open() must be called before any insert, delete or query, since they all
 * use the database it obtains, and close() once done. The nested helper creates the table the
 * first time the database is opened.
 */
package peldelin.mobile;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the favourites (name and URL of a page) in a SQLite table.
 */
public class FavoritesDbAdapter 
{
	private static final String DATABASE_NAME = "peldelin";
	private static final String DATABASE_TABLE = "favorites";
	private static final int DATABASE_VERSION = 1;

	private static final String DATABASE_CREATE =
		"create table " + DATABASE_TABLE + " (_id integer primary key autoincrement, "
		+ "name text not null, url text not null);";

	private final Context mCtx;
	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;

	private static class DatabaseHelper extends SQLiteOpenHelper 
	{
		DatabaseHelper(Context context) 
		{
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) 
		{
			db.execSQL(DATABASE_CREATE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
		{
		}
	}

	public FavoritesDbAdapter(Context ctx) 
	{
		mCtx = ctx;
	}

	public FavoritesDbAdapter open() throws SQLException 
	{
		mDbHelper = new DatabaseHelper(mCtx);
		// getWritableDatabase runs the helper's onCreate, creating the table, when the database
		// does not exist yet.
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	public void close() 
	{
		mDbHelper.close();
	}

	public long createFavorite(String name, String url) 
	{
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("url", url);
		// insert returns the new row's _id, or -1 when the insert fails, for instance when name or
		// url is null against the not null columns.
		return mDb.insert(DATABASE_TABLE, null, values);
	}

	public boolean deleteFavorite(long rowId) 
	{
		// The id is passed as a bound argument; the result is true only if at least one row was
		// removed, so an unknown id gives false.
		return mDb.delete(DATABASE_TABLE, "_id=?", new String[] { String.valueOf(rowId) }) > 0;
	}

	public Cursor fetchAllFavorites() 
	{
		// Rows come back sorted by name, so "Agenda" is listed before "Notícias"; the caller owns
		// the returned cursor and closes it.
		return mDb.query(DATABASE_TABLE, new String[] { "_id", "name", "url" }, null, null, null, null, "name");
	}
}

/*
 * Opens a SQLite file with one table of search queries, adding each query once and reading the
 * queries back newest first.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The app's database; it keeps the search history. */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "wallpapers.db", null, 1);
    }

    public void createDatabase() throws IOException {
        // Opening the database creates the file and runs onCreate the first time.
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE on query lets addSearch replace a repeated query rather than store it twice.
        db.execSQL("CREATE TABLE search_history (id INTEGER PRIMARY KEY AUTOINCREMENT, query TEXT UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** A query searched again moves to the top. */
    public void addSearch(String query) {
        ContentValues values = new ContentValues();
        values.put("query", query);
        // REPLACE deletes the old row and inserts a new one with a higher id. Searching a, b, then
        // a leaves ids 2 and 3, so getSearchHistory returns a, b.
        getWritableDatabase().insertWithOnConflict("search_history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<String> getSearchHistory() {
        List<String> history = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query("search_history", new String[]{"query"}, null, null, null, null, "id DESC");
        while (cursor.moveToNext()) {
            history.add(cursor.getString(0));
        }
        cursor.close();
        return history;
    }
}

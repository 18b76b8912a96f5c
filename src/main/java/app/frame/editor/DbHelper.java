package app.frame.editor;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Unlocked online items: a row in "landscape" for each unlocked frame position and in "sticker"
 * for each unlocked sticker position.
 */
public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context) {
        super(context, "rewards.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table landscape (frameid integer)");
        db.execSQL("create table sticker (stickerid integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Whether the table holds a row whose column has this value.
     */
    public boolean hasEntry(String table, String column, int value) {
        Cursor cursor = getReadableDatabase().rawQuery("select 1 from " + table + " where " + column + " = ?", new String[]{String.valueOf(value)});
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
    }
}

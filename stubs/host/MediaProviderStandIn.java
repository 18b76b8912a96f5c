// Stand-in for the host's media provider (authority "media"). The test host's own provider never
// indexes saved files, so this one answers image queries from the image files on external
// storage, as the media scanner would have indexed them: _id, _data, title (the name without
// extension) and _display_name, with the query's selection, arguments and sort order applied.
// A delete removes the matching files. Register it with
// Robolectric.setupContentProvider(MediaProviderStandIn.class, "media").
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class MediaProviderStandIn extends ContentProvider {
    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    @Override
    public boolean onCreate() {
        db.execSQL("create table images (_id integer primary key, _data text, title text, _display_name text)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        db.delete("images", null, null);
        add(Environment.getExternalStorageDirectory());
        return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int deleted = 0;
        try (Cursor cursor = query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            while (cursor.moveToNext()) {
                deleted += new File(cursor.getString(0)).delete() ? 1 : 0;
            }
        }
        return deleted;
    }

    private void add(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                add(child);
            }
        } else if (file.getName().matches("(?i).+\\.(png|jpe?g)")) {
            ContentValues row = new ContentValues();
            row.put("_data", file.getAbsolutePath());
            row.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
            row.put("_display_name", file.getName());
            db.insert("images", null, row);
        }
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

package com.fenvetra.natelugustatus;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Opens the "natelugustatus" database at schema version 1; catitem maps category ids to a name and
 * a logo.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    private static String DB_NAME = "natelugustatus";
    private static String DB_PATH = "/data/data/com.fenvetra.natelugustatus/databases/";
    private SQLiteDatabase myDataBase;
    private final Context myContext;

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, (SQLiteDatabase.CursorFactory) null, 1);
        this.myContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        // No key or uniqueness constraint, so several rows may share one cat value.
        sQLiteDatabase.execSQL("create table catitem ( _id integer, cat integer,name text,logo text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        // Any version increase drops every table listed in sqlite_master and recreates catitem, so
        // all stored rows are lost.
        if (i < i2) {
            Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", (String[]) null);
            ArrayList arrayList = new ArrayList();
            while (rawQuery.moveToNext()) {
                arrayList.add(rawQuery.getString(0));
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS " + str);
            }
            onCreate(sQLiteDatabase);
        }
    }

    @Override
    public synchronized void close() {
        SQLiteDatabase sQLiteDatabase = this.myDataBase;
        if (sQLiteDatabase != null) {
            sQLiteDatabase.close();
        }
        super.close();
    }

    /**
     * Returns app_name when no row matches; when several rows share the cat, the last one read
     * wins. Closes the database on every call.
     */
    public String getCatName(int i) throws SQLException {
        String string = this.myContext.getResources().getString(R.string.app_name);
        SQLiteDatabase sQLiteDatabase = getReadableDatabase();
        Cursor rawQuery = sQLiteDatabase.rawQuery("Select name from catitem where cat=" + i, (String[]) null);
        if (rawQuery.moveToFirst()) {
            do {
                string = rawQuery.getString(0);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        sQLiteDatabase.close();
        return string;
    }

    /**
     * Same rules as getCatName, reading the logo column.
     */
    public String getCatLogo(int i) throws SQLException {
        String string = this.myContext.getResources().getString(R.string.app_name);
        SQLiteDatabase sQLiteDatabase = getReadableDatabase();
        Cursor rawQuery = sQLiteDatabase.rawQuery("Select logo from catitem where cat=" + i, (String[]) null);
        if (rawQuery.moveToFirst()) {
            do {
                string = rawQuery.getString(0);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        sQLiteDatabase.close();
        return string;
    }

    /**
     * Ignores the id: every category shares one URL.
     */
    public String getCatShareUrl(int i) throws SQLException {
        return this.myContext.getResources().getString(R.string.appUrl);
    }

    public String getCatImage(int i) throws SQLException {
        return "http://status-images.example/telugu/thirdtelugu/web/web.jpg";
    }
}

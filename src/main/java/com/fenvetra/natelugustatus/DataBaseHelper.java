/*
 * Wraps the app's SQLite database, version 1, whose single table catitem maps a category id to a
 * name and a logo. getCatName and getCatLogo each open a readable database, read every row for the
 * id, keep the last value read and close the database before returning. With no match they return
 * the app name string. getCatShareUrl and getCatImage ignore the id and return fixed values. An
 * upgrade drops every table and recreates catitem empty.
 */
package com.fenvetra.natelugustatus;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

public class DataBaseHelper extends SQLiteOpenHelper {
    private static String DB_NAME = "natelugustatus";
    private static String DB_PATH = "/data/data/com.fenvetra.natelugustatus/databases/";
    private SQLiteDatabase myDataBase;
    private final Context myContext;

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.myContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The columns carry no constraints, so several rows may share a cat id.
        db.execSQL("create table catitem ( _id integer, cat integer,name text,logo text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version increase wipes the existing rows; nothing is migrated.
        if (oldVersion < newVersion) {
            Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
            ArrayList<String> tableNames = new ArrayList<>();
            while (cursor.moveToNext()) {
                tableNames.add(cursor.getString(0));
            }
            Iterator<String> it = tableNames.iterator();
            while (it.hasNext()) {
                String tableName = it.next();
                db.execSQL("DROP TABLE IF EXISTS " + tableName);
            }
            // Rebuilds catitem after all tables are gone.
            onCreate(db);
        }
    }

    @Override
    public synchronized void close() {
        if (this.myDataBase != null) {
            this.myDataBase.close();
        }
        super.close();
    }

    public String getCatName(int cat) throws SQLException {
        String name = this.myContext.getResources().getString(R.string.app_name);
        SQLiteDatabase db = getReadableDatabase();
        // cat is concatenated directly; as an int it needs no quoting.
        Cursor cursor = db.rawQuery("Select name from catitem where cat=" + cat, null);
        if (cursor.moveToFirst()) {
            do {
                // Overwritten for each row, so the last row returned wins: rows named A then B for
                // the same cat give B.
                name = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Closing here means each call reopens the database through getReadableDatabase.
        db.close();
        return name;
    }

    public String getCatLogo(int cat) throws SQLException {
        // With no matching row, the result is the app name, not a logo value.
        String logo = this.myContext.getResources().getString(R.string.app_name);
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("Select logo from catitem where cat=" + cat, null);
        if (cursor.moveToFirst()) {
            do {
                logo = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return logo;
    }

    public String getCatShareUrl(int cat) throws SQLException {
        return this.myContext.getResources().getString(R.string.appUrl);
    }

    public String getCatImage(int cat) throws SQLException {
        return "http://status-images.example/telugu/thirdtelugu/web/web.jpg";
    }
}

/*
 * Reads rows of the bundled noun-verb database as raw cursors through the shared helper. init must
 * run first to set the helper and copy the database if needed; each query then checks that the
 * database opens, reopens the helper's own handle, takes a database from the helper and runs a
 * SELECT, keeping the database and cursor in fields that close() later uses.
 */
package apps.example.madhavi.nomen_verben_verbindungen.c;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.sql.SQLException;

public class NomenVerbDao {

    /**
     * Last cursor any query produced; when the existence check fails it is returned again
     * unchanged, so it is null only before the first successful query.
     */
    Cursor cursor;
    SQLiteDatabase database;
    NomenVerbDatabaseHelper helper;


    public Cursor queryTable(String tableName) throws SQLException
    {
        // If the database cannot be opened, no query runs and the cursor from an earlier call, or
        // null, is returned.
        if(helper.databaseExists()) {
            helper.openDatabase();
            Log.i("path2","table detection");
            database = helper.getReadableDatabase();
            Log.i("path2","table detection1");
            // tableName is placed into the SQL as is, so it must be a plain table name.
            cursor = database.rawQuery("SELECT * FROM "+tableName, null);
        }
        return cursor;
    }

    public Cursor searchByVerb(String tableName, String verb) throws SQLException
    {
        if(helper.databaseExists()) {
            helper.openDatabase();
            database = helper.getWritableDatabase();
        // The verb is bound as a parameter and wrapped in percent signs, so "geben" also matches a
        // row whose verb is "abgeben".
        cursor = database.rawQuery("SELECT * FROM '"+tableName+"'where verb like ?", new String[]{"%"+verb+"%"});
        }
        return cursor;
    }

    /**
     * Either step is skipped when its field was never set; cursors already handed out are not
     * closed here.
     */
    public void close()
    {
        if (helper!=null) {
            helper.close();
        }
        if (database != null && database.isOpen()) {
            database.close();
        }
    }

    /**
     * Must run before any query or close, since helper stays null until then.
     */
    public void init(Context ctx) {
        // May copy the database from the bundled assets if it does not exist yet.
        helper = NomenVerbDatabaseHelper.getInstance(ctx);
        helper.initializeDatabase();
    }

    /**
     * The list queries below differ only in table name; each returns every row of its table.
     */
    public Cursor queryNomenVerbs() throws SQLException {
        if(helper.databaseExists()) {
            helper.openDatabase();
            database = helper.getWritableDatabase();
            cursor = database.rawQuery("SELECT * FROM nomenverbs", null);
        }
        return cursor;
    }
    public Cursor queryNomenVerbBList() throws SQLException {
        if(helper.databaseExists()) {
            helper.openDatabase();
            database = helper.getWritableDatabase();
            cursor = database.rawQuery("SELECT * FROM nomenverbblist", null);
        }
        return cursor;
    }
    public Cursor queryNomenVerbCList() throws SQLException {
        if(helper.databaseExists()) {
            helper.openDatabase();
            database = helper.getWritableDatabase();
            cursor = database.rawQuery("SELECT * FROM nomenverbclist", null);
        }
        return cursor;
    }
    public Cursor queryNomenVerbDList() throws SQLException {
        if(helper.databaseExists()) {

            helper.openDatabase();
            database = helper.getWritableDatabase();
            cursor = database.rawQuery("SELECT * FROM nomenverbdlist", null);
        }
        return cursor;
    }
    public Cursor queryNomenVerbEList() throws SQLException {
        if(helper.databaseExists()) {

            helper.openDatabase();
            database = helper.getWritableDatabase();
            cursor = database.rawQuery("SELECT * FROM nomenverbelist", null);
        }
        return cursor;
    }
    public Cursor queryNomenVerbFList() throws SQLException {
        if(helper.databaseExists()) {

            helper.openDatabase();
            database = helper.getWritableDatabase();
            cursor = database.rawQuery("SELECT * FROM nomenverbflist", null);
        }
        return cursor;
    }
    public Cursor queryNomenVerbGList() throws SQLException {
        if(helper.databaseExists()) {

            helper.openDatabase();
            database = helper.getWritableDatabase();
            cursor = database.rawQuery("SELECT * FROM nomenverbglist", null);
        }
        return cursor;
    }

}

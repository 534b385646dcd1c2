package apps.example.madhavi.nomen_verben_verbindungen.c;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * Single shared helper around a prebuilt database file copied from the app assets, not created
 * from SQL.
 */
public class NomenVerbDatabaseHelper extends SQLiteOpenHelper{

    private static NomenVerbDatabaseHelper instance;
    private final Context context;
    private static String databaseName = "nomenverbencomplete.db";
    private static String databasePath = "/data/data/apps.example.madhavi.nomen_verben_verbindungen/databases/";
    private SQLiteDatabase sqliteDatabase;

    /**
     * Returns an instance of this class.
     *
     * @param context Context that should be used
     * @return instance
     */
    public static NomenVerbDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context rather than the caller's, so the shared instance does
            // not hold on to a short-lived context.
            instance = new NomenVerbDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Constructor takes and keeps a reference
     * of the passed context in order to access
     * the application assets and resources.
     * @param context the Context
     */
    private NomenVerbDatabaseHelper(Context context){
        // Version 1. onUpgrade runs only after this number is raised above the version stored in
        // the file.
        super(context, databaseName, null, 1);
        this.context = context;
    }


    /**
     * Left empty because tables come with the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // initializeDatabase copies only when the file is missing, so an existing file is kept and
        // then migrated below.
        if (oldVersion < newVersion) {
            getInstance(context);
            initializeDatabase();
        }

        // Run the raw migration script for each version step, if one exists
            while (oldVersion < newVersion) {
                // For example, old 1 and new 3 look for raw resources from_1_to_2, then
                // from_2_to_3. A missing step is skipped.
                String migrationName = String.format("from_%d_to_%d", oldVersion, (oldVersion + 1));
                log("Looking for migration file: " + migrationName);
                int migrationFileId = context.getResources().getIdentifier(migrationName, "raw", context.getPackageName());

                if (migrationFileId != 0) {
                    log("Found, executing");
                    executeRawResource(db, context, migrationFileId);
                } else {
                    log("Not found!");
                }

                oldVersion++;
            }
        }
    private void executeRawResource(SQLiteDatabase db, Context context, Integer resourceId) {
        Resources resources = context.getResources();
        try {
            InputStream is = resources.openRawResource(resourceId);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            executeScript(db, reader);
            reader.close();
            is.close();
        } catch (IOException e) {
            throw new RuntimeException("Unable to read SQL script", e);
        }
    }

    private void executeScript(SQLiteDatabase db, BufferedReader reader) throws IOException {
        String line;
        StringBuilder statement = new StringBuilder();
        while ((line = reader.readLine()) != null) {
            statement.append(line).append("\n");
            // A statement ends only at a line ending in ";". Earlier lines are joined with
            // newlines, and trailing text without a semicolon is never executed.
            if (line.endsWith(";")) {
                String statementString = statement.toString();
                log("Executing script: " + statementString);
                db.execSQL(statementString);
                statement = new StringBuilder();
            }
        }
    }

    private void log(String message) {
        Log.d(NomenVerbDatabaseHelper.class.getSimpleName(), message);
    }
    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     * */
    private void copyDatabaseFromAssets() throws IOException{

        //Open your local db as the input stream
        InputStream inputDatabaseStream = context.getAssets().open(databaseName);

        // Path to the just created empty db, the one databaseExists and openDatabase read
        String outFileName = context.getDatabasePath(databaseName).getAbsolutePath();

        //Open the empty db as the output stream
        OutputStream outputDatabaseStream = new FileOutputStream(outFileName);

        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // The copy stops at end of stream (-1) and also on a zero-length read.
        while ((length = inputDatabaseStream.read(buffer))>0){
            outputDatabaseStream.write(buffer, 0, length);
        }

        // Close the streams
        outputDatabaseStream.flush();
        outputDatabaseStream.close();
        inputDatabaseStream.close();
    }

    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    protected boolean databaseExists(){
        SQLiteDatabase checkDatabase = null;
        try{
            String path = null;
            // From API 28 the path comes from getDatabasePath. Earlier versions use the fixed path
            // field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Log.i("Hiiii","hiii");
                path = context.getDatabasePath(databaseName).getAbsolutePath();
                Log.i("path1",path);
            }else {
                path = databasePath + databaseName;
                Log.i("path2",path);
            }

            // Opening read-only acts as the existence probe. Any failure, including a file that is
            // not a database, counts as missing.
            checkDatabase = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
            checkDatabase.close();

        } catch(Throwable e){
            // Database doesn't exist yet.
        }
        if(checkDatabase != null){
            checkDatabase.close();
        }
        return checkDatabase != null;
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database.
     * */
    public void initializeDatabase() {
        boolean dbExist = databaseExists();
        Log.i("dbexists", String.valueOf(dbExist));

        Log.i("dbexists", String.valueOf(dbExist));
        if(!dbExist){
            // Creates the databases directory and an empty file so the copy target can be opened.
            // Closing releases it before it is overwritten.
            this.getReadableDatabase();
            this.close();
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                // An unchecked Error, so init fails in the caller.
                throw new Error("Error copying database");
            }
        }

    }

    // Open the database, so we can query it
    public void openDatabase() {
        String mPath = context.getDatabasePath(databaseName).getAbsolutePath();
        // A second handle, separate from getReadableDatabase. close() releases both, and a new
        // open releases the one before it.
        if(sqliteDatabase != null)
            sqliteDatabase.close();
        sqliteDatabase = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READONLY);
        Log.i("open database", mPath);
    }



    @Override
    public synchronized void close() {
        super.close();
        if(sqliteDatabase != null)
            sqliteDatabase.close();
    }

    @Override
    protected void finalize() throws Throwable {
        close();
        super.finalize();
    }
}

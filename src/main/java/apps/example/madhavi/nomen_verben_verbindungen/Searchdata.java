/*
 * Looks up one search term, passed as the launching Intent's "range" extra, in the table for its
 * first letter, and lists each matching row as a text block in a ListView. onCreate creates the
 * results list, runs search, and only then wraps results in an ArrayAdapter, so all rows are added
 * before the adapter exists. search opens a fresh NomenVerbDao, fills results and the parallel
 * verbs, meanings and examples arrays from cursor columns 2 to 4, then closes the cursor and the
 * DAO.
 */
package apps.example.madhavi.nomen_verben_verbindungen;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import apps.example.madhavi.nomen_verben_verbindungen.c.NomenVerbDao;

import java.sql.SQLException;
import java.util.ArrayList;

public class Searchdata extends Activity {
    NomenVerbDao database;
    Cursor cursor;
    String verb,meaning,example;
    ListView listView;
    /**
     * These start at 20 slots each but are replaced by arrays sized to the row count whenever
     * search finds rows; slot i of all three holds the same row.
     */
    String[] verbs=new String[20];
    String[] examples=new String[20];
    String[] meanings=new String[20];

    // Each initial letter has its own table; letters without one fall back to the p table.
    private String tableForLetter(Character firstLetter) {
        switch (firstLetter) {
            case 'a': return "nomenverbs";
            case 'b': return "nomenverbblist";
            case 'c': return "nomenverbclist";
            case 'd': return "nomenverbdlist";
            case 'e': return "nomenverbelist";
            case 'f': return "nomenverbflist";
            case 'g': return "nomenverbglist";
            case 'h': return "nomenverbhlist";
            case 'i': return "nomenverbilist";
            case 'j': return "nomenverbjlist";
            case 'k': return "nomenverbklist";
            case 'l': return "nomenverbllist";
            case 'm': return "nomenverbmlist";
            case 'n': return "nomenverbnlist";
            case 'o': return "nomenverbolist";
            case 'p': return "nomenverbplist";
            case 'q': return "nomenverbqlist";
            case 'r': return "nomenverbrlist";
            case 's': return "nomenverbslist";
            case 't': return "nomenverbtlist";
            case 'u': return "nomenverbulist";
            case 'v': return "nomenverbvlist";
            case 'w': return "nomenverbwlist";
            case 'z': return "nomenverbzlist";
            default: return "nomenverbplist";
        }
    }

    String range;
    /**
     * Created in onCreate before search runs; search only appends, so a second call would add rows
     * after the earlier ones.
     */
    ArrayList<String> results;
    ArrayAdapter<String> adapter;
    Character firstLetter =' ';

    /**
     * Precondition: query must be non-null and non-empty after trimming, because replaceAll and
     * charAt(0) are applied to it.
     */
    public void search(String query) {
        // The regex strips only leading and trailing whitespace; the trimmed term, not its
        // lower-case form, is what searchByVerb receives.
        String searchTerm = query.replaceAll("^\\s+|\\s+$", "");
        String lowerCaseTerm = searchTerm.toLowerCase();
        Log.i("data", lowerCaseTerm);
        // For example " Anhalten" trims to "Anhalten" and lower-cases to "anhalten", so
        // firstLetter is 'a' and the table is nomenverbs.
        firstLetter  = lowerCaseTerm.charAt(0);
        Log.i("firstletter", String.valueOf(firstLetter));
        int i = 0;
        String tableName = tableForLetter(firstLetter);
        Log.i("tablename", tableName);
        System.out.println(tableName);

        database = new NomenVerbDao();
        database.init(getApplicationContext());

        // If searchByVerb throws, cursor keeps its earlier value, which is null on the first call,
        // so the not-found entry is shown.
        try {
             cursor = database.searchByVerb(tableName,searchTerm);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Sizing the arrays to the row count keeps index i, which counts rows from 0, in
            // range.
            verbs=new String[cursor.getCount()];
            meanings=new String[cursor.getCount()];
            examples=new String[cursor.getCount()];
            do {
                verb = cursor.getString(2);
                meaning = cursor.getString(3);
                example = cursor.getString(4);

                verbs[i]=verb;
                meanings[i]=meaning;
                examples[i]=example;
                // Each row becomes one list entry: verb, meaning and example separated by blank
                // lines.
                results.add("\n"+verb+"\n\n"+meaning+"\n\n"+example+"\n");
                i++;
            } while (cursor.moveToNext());
        } else {
            // This is the only entry when the cursor is null or has no rows.
            results.add("Verb nicht gefunden");
        }
        if (cursor != null)
            cursor.close();
        database.close();
    }

      @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview);
        listView=findViewById(R.id.listviewss);
        results = new ArrayList<String>();

           // The extra holds the search term itself; it must be present, since search dereferences
           // it.
           range = getIntent().getStringExtra("range");
          Log.i("data",range);
          search(range);

          adapter=new ArrayAdapter<String>(getApplicationContext(),R.layout.listitems,R.id.t1,results);
          listView.setAdapter(adapter);
      }
}

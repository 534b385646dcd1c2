/*
 * Shows every row of one letter's table in a vertical RecyclerView; the letter arrives as the
 * Intent's "range" extra. onCreate sets up the list, stores range, then calls loadVerbs, which
 * opens a NomenVerbDao, picks a cursor for that letter, turns columns 2, 3 and 4 of each row into
 * a Verb, and closes the cursor and DAO. The resulting list goes to a VerbAdapter once, so the
 * display does not change after creation.
 */
package apps.example.madhavi.nomen_verben_verbindungen;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.example.madhavi.nomen_verben_verbindungen.c.NomenVerbDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class diplaydata extends Activity {
    NomenVerbDao database;
    Cursor cursor;
    String verb,meaning,example;
    RecyclerView recyclerView;
    String range;
    /**
     * range must be assigned before this runs and must be one of the letters in the switch, since
     * the cursor is used without a null check afterwards.
     */
    private List<Verb> loadVerbs() {
        List<Verb> verbs = new ArrayList<>();
        database = new NomenVerbDao();
        database.init(getApplicationContext());

        try {
            // Letters a to g use dedicated DAO methods; the others pass a table name to
            // queryTable, and these names match the ones Searchdata's tableForLetter picks for the
            // same letters.
            switch (range) {
                case "a":
                    cursor = database.queryNomenVerbs();
                    break;
                case "b":
                    cursor = database.queryNomenVerbBList();
                    break;
                case "c":
                    cursor = database.queryNomenVerbCList();
                    break;
                case "d":
                    cursor = database.queryNomenVerbDList();
                    break;
                case "e":
                    cursor = database.queryNomenVerbEList();
                    break;
                case "f":
                    cursor = database.queryNomenVerbFList();
                    break;
                case "g":
                    cursor = database.queryNomenVerbGList();
                    break;
                case "h":
                    cursor = database.queryTable("nomenverbhlist");
                    break;
                case "i":
                    cursor = database.queryTable("nomenverbilist");
                    break;
                case "j":
                    cursor = database.queryTable("nomenverbjlist");
                    break;
                case "k":
                    cursor = database.queryTable("nomenverbklist");
                    break;
                case "l":
                    cursor = database.queryTable("nomenverbllist");
                    break;
                case "m":
                    cursor = database.queryTable("nomenverbmlist");
                    break;
                case "n":
                    cursor = database.queryTable("nomenverbnlist");
                    break;
                case "o":
                    cursor = database.queryTable("nomenverbolist");
                    break;
                case "p":
                    cursor = database.queryTable("nomenverbplist");
                    break;
                case "q":
                    cursor = database.queryTable("nomenverbqlist");
                    break;
                case "r":
                    cursor = database.queryTable("nomenverbrlist");
                    break;
                case "s":
                    cursor = database.queryTable("nomenverbslist");
                    break;
                case "t":
                    cursor = database.queryTable("nomenverbtlist");
                    break;
                case "u":
                    cursor = database.queryTable("nomenverbulist");
                    break;
                case "v":
                    cursor = database.queryTable("nomenverbvlist");
                    break;
                case "w":
                    cursor = database.queryTable("nomenverbwlist");
                    break;
                case "z":
                    cursor = database.queryTable("nomenverbzlist");
                    break;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // The do-while reads the first row before moveToNext is checked, so the chosen table must
        // hold at least one row.
        cursor.moveToFirst();
            do {
                verb = cursor.getString(2);
                meaning = cursor.getString(3);
                example = cursor.getString(4);
                 // Arguments are columns 2, 3 and 4 in the order verb, meaning, example;
                 // VerbAdapter's display depends on how Verb maps these to its getters.
                 verbs.add(new Verb(verb,meaning,example));
            } while (cursor.moveToNext());

        cursor.close();
        database.close();

        return verbs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycleview);
        recyclerView = findViewById(R.id.recycle);
        // Tells RecyclerView that its own size does not depend on adapter content, so content
        // changes need not trigger a re-measure.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Must run before loadVerbs, which switches on range.
        range = getIntent().getStringExtra("range");

        VerbAdapter adapter = new VerbAdapter(loadVerbs());
        recyclerView.setAdapter(adapter);
        cursor.close();
        database.close();

    }
}

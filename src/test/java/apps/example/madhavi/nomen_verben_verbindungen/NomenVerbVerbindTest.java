/*
 * Drives the app through Robolectric the way a user would, and checks its screens and search
 * results. The app is started from its manifest launcher, and the tests also check the database
 * file it copies. `launch()` clears the database helper's static instance and then builds the
 * launcher activity afresh for every test. Each job then follows one chain: click a view on
 * `start`, take the intent that click started with `next()`, build the target activity from that
 * intent in `open()`, and read its views. `search()` and `browse()` wrap that chain for the OK
 * button and the letter buttons. Within one test, all searches and browses share one database
 * file, so rows written straight to it show up in later results.
 */
package apps.example.madhavi.nomen_verben_verbindungen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.example.madhavi.nomen_verben_verbindungen.c.NomenVerbDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

/** Every job as a user runs it: from the launcher activity that the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class NomenVerbVerbindTest {
    /**
     * Robolectric's application, used for resource ids, the package manager's launch intent and
     * the database path.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private NomenVerbVerbind start;
    private EditText field;

    @Before
    public void launch() throws Exception {
        // A new process has no helper yet: drop the one an earlier test's application left behind.
        Field instance = NomenVerbDatabaseHelper.class.getDeclaredField("instance");
        // `setAccessible` lets the reflective write go through whatever access the field declares.
        // `set(null, null)` takes a null receiver, which only works because the field is static.
        instance.setAccessible(true);
        instance.set(null, null);
        // Reads the launcher from the manifest rather than naming it. The cast on the next line
        // assumes that launcher is `NomenVerbVerbind`, and throws a `ClassCastException` if it is
        // not.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        start = (NomenVerbVerbind) Robolectric.buildActivity(launcher, launch).setup().get();
        field = start.findViewById(R.id.textView);
    }

    /**
     * `getNextStartedActivity` removes the intent it returns from the queue and gives null when
     * nothing was started. That is why each call sees only the latest click, and why
     * `assertNull(next())` proves that no screen opened.
     */
    private Intent next() {
        return shadowOf(start).getNextStartedActivity();
    }

    /**
     * Builds the target with the very intent that was started, so extras such as "range" reach it.
     */
    private <T extends Activity> T open(Class<T> type) {
        Intent intent = next();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The text goes in exactly as given, with no trimming here, so spaces around a noun are left
     * for the app to handle.
     */
    private Searchdata search(String text) {
        field.setText(text);
        start.findViewById(R.id.ok).performClick();
        return open(Searchdata.class);
    }

    private RecyclerView browse(int button) {
        start.findViewById(button).performClick();
        return open(diplaydata.class).findViewById(R.id.recycle);
    }

    /**
     * `findViewByPosition` only finds rows that have been laid out, so the tests read only the
     * first rows.
     */
    private String row(RecyclerView list, int position, int view) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(view)).getText().toString();
    }

    @Test
    public void startShowsFieldOkAndLetterButtons() {
        // X and Y are skipped, so there are 24 buttons, b1 to b24. For example, index 16 gives
        // b17, labelled Q, which `browse(R.id.b17)` relies on below.
        String letters = "ABCDEFGHIJKLMNOPQRSTUVWZ";
        for (int i = 0; i < letters.length(); i++) {
            int id = context.getResources().getIdentifier("b" + (i + 1), "id", context.getPackageName());
            assertEquals(String.valueOf(letters.charAt(i)), ((Button) start.findViewById(id)).getText().toString());
        }
        assertTrue(field.isShown());
        assertTrue(start.findViewById(R.id.ok).isShown());
    }

    @Test
    public void letterButtonOpensDisplayWithItsLetter() {
        // The extra carries the lower-case letter even though the button shows the capital.
        String letters = "abcdefghijklmnopqrstuvwz";
        for (int i = 0; i < letters.length(); i++) {
            int id = context.getResources().getIdentifier("b" + (i + 1), "id", context.getPackageName());
            start.findViewById(id).performClick();
            Intent intent = next();
            assertEquals(diplaydata.class.getName(), intent.getComponent().getClassName());
            assertEquals(String.valueOf(letters.charAt(i)), intent.getStringExtra("range"));
        }
    }

    @Test
    public void okWithTextOpensSearchAndLeavesASpace() {
        field.setText("Abschied");
        start.findViewById(R.id.ok).performClick();
        Intent intent = next();
        assertEquals(Searchdata.class.getName(), intent.getComponent().getClassName());
        assertEquals("Abschied", intent.getStringExtra("range"));
        // After a search the field is left holding a single space, not emptied.
        assertEquals(" ", field.getText().toString());
    }

    @Test
    public void okWithEmptyOrBlankFieldAsksForANoun() {
        // Both an empty and an all-blank field must show the same dialog and start nothing.
        for (String text : new String[] {"", "   "}) {
            field.setText(text);
            start.findViewById(R.id.ok).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Enter Nomen", shadowOf(dialog).getMessage().toString());
            dialog.dismiss();
            assertNull(next());
        }
    }

    @Test
    public void enterInFieldSaysClickOk() {
        field.setText("Rat");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Click on OK Button", shadowOf(dialog).getMessage().toString());
        // The toast puts two spaces after the noun.
        assertEquals("Rat  click on OK button", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void browseListsEveryRowOfTheLetter() {
        // b17 is the Q button. Each title starts with a space before the noun.
        RecyclerView list = browse(R.id.b17);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(" die Quittung bekommen", row(list, 0, R.id.title));
        assertEquals("die Folgen tragen", row(list, 0, R.id.txtName));
        assertEquals("Für seine Faulheit bekam er bei der Prüfung die Quittung.", row(list, 0, R.id.txtMeaning));
        assertEquals(" Quartier beziehen", row(list, 1, R.id.title));
        // a is read through its own query method, not queryTable.
        list = browse(R.id.b1);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(" Abschied nehmen", row(list, 0, R.id.title));
    }

    @Test
    public void searchFindsTheNounInAnyCaseOrSaysNotFound() {
        // The spaced, lower-case " abschied " must still find Abschied, so the search trims the
        // text and ignores case. Each match is one string, with newlines around the phrase, its
        // meaning and its example.
        ListView list = search(" abschied ").findViewById(R.id.listviewss);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("\nAbschied nehmen\n\nsich verabschieden\n\nVor der Reise nahm sie Abschied von ihren Eltern.\n",
                list.getAdapter().getItem(0));
        list = search("Abfahrt").findViewById(R.id.listviewss);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Verb nicht gefunden", list.getAdapter().getItem(0));
        // x has no table of its own: the p table is searched.
        ShadowLog.clear();
        search("Xylophon");
        assertEquals("nomenverbplist", ShadowLog.getLogsForTag("tablename").get(0).msg);
    }

    @Test
    public void searchListsMoreThanTwentyMatches() {
        // This first search makes the app copy the database, so the file exists before it is
        // opened directly below.
        search("Abschied");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                context.getDatabasePath("nomenverbencomplete.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Twenty-one rows, one past twenty, so the exact count checks that the result list is not
        // cut off at twenty.
        for (int i = 0; i < 21; i++) {
            db.execSQL("INSERT INTO nomenverbs (nomen, verb) VALUES (?, ?)", new Object[] {"Angst", "Angst haben"});
        }
        db.close();
        assertEquals(21, ((ListView) search("Angst").findViewById(R.id.listviewss)).getAdapter().getCount());
    }

    @Test
    public void firstUseCopiesTheDatabaseAndLaterUseKeepsIt() {
        // No test leaves the file behind, so it must not exist until the first browse copies it.
        File file = context.getDatabasePath("nomenverbencomplete.db");
        assertFalse(file.exists());
        browse(R.id.b17);
        assertTrue(file.exists());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Deleting Quartier leaves one Q row. A count of 1 on the second browse proves that the
        // edited file was kept rather than copied again.
        db.delete("nomenverbqlist", "nomen = ?", new String[] {"Quartier"});
        db.close();
        assertEquals(1, browse(R.id.b17).getAdapter().getItemCount());
    }
}

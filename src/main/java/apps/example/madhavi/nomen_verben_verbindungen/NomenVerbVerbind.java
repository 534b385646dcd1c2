/*
 * An activity that starts another screen in one of two ways: by picking a letter, or by typing a
 * noun and pressing OK. Each of the 24 letter buttons writes its letter into selectedRange and
 * then calls openDisplay, which sends that field to diplaydata. The OK button checks that the
 * field is not blank and, if so, sends the typed text to Searchdata; blank input shows the "Enter
 * Nomen" dialog instead. Pressing Enter in the text field never starts a search: it hides the
 * keyboard, shows a dialog telling the user to press OK, and shows a toast.
 */
package apps.example.madhavi.nomen_verben_verbindungen;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class NomenVerbVerbind extends AppCompatActivity {
    /**
     * Letter most recently picked by a letter button. It is null until the first such click and is
     * read only by openDisplay, so every listener must assign it before calling openDisplay.
     */
    String selectedRange;

    /**
     * Set while the activity is constructed. It gives the dialog builders in onCreate a reference
     * to this activity.
     */
    Context context = this;
    /**
     * Builds the error dialog shown when OK is pressed with blank input; it is configured and
     * turned into errorDialog once in onCreate.
     */
    AlertDialog.Builder emptyDialogBuilder;

    /**
     * Starts Searchdata with the typed text under the extra key "range", the same key openDisplay
     * uses for a letter.
     */
    public  void openSearch(String text) {

        Intent i = new Intent(this, Searchdata.class);
        i.putExtra("range", text);
        startActivity(i);
    }

    /**
     * Starts diplaydata with the current selectedRange as the "range" extra; if no letter has been
     * set yet, the extra is null.
     */
    public  void openDisplay()
    {
        Intent i = new Intent(this, diplaydata.class);
        i.putExtra("range",selectedRange);
        startActivity(i);

    }


    /**
     * The 24 letter buttons, bound in onCreate to ids b1 through b24.
     */
    Button rangeButton1;
    Button rangeButton2;
    Button rangeButton3;
    Button rangeButton4;
    Button rangeButton5;
    Button rangeButton6;
    Button rangeButton7;
    Button rangeButton8;
    Button rangeButton9;
    Button rangeButton10;
    Button rangeButton11;
    Button rangeButton12;
    Button rangeButton13;
    Button rangeButton14;
    Button rangeButton15;
    Button rangeButton16;
    Button rangeButton17;
    Button rangeButton18;
    Button rangeButton19;
    Button rangeButton20;
    Button rangeButton21;
    Button rangeButton22;
    Button rangeButton23;
    Button rangeButton24;

    Button okButton;
    EditText entryField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would find no views.
        setContentView(R.layout.nomenverben);


        rangeButton1 = findViewById(R.id.b1);
        rangeButton2 = findViewById(R.id.b2);
        rangeButton3 = findViewById(R.id.b3);
        rangeButton4 = findViewById(R.id.b4);
        rangeButton5 = findViewById(R.id.b5);
        rangeButton6 = findViewById(R.id.b6);
        rangeButton7 = findViewById(R.id.b7);
        rangeButton8= findViewById(R.id.b8);
        rangeButton9 = findViewById(R.id.b9);
        rangeButton10 = findViewById(R.id.b10);
        rangeButton11 = findViewById(R.id.b11);
        rangeButton12 = findViewById(R.id.b12);
        rangeButton13 = findViewById(R.id.b13);
        rangeButton14 = findViewById(R.id.b14);
        rangeButton15 = findViewById(R.id.b15);
        rangeButton16 = findViewById(R.id.b16);
        rangeButton17 = findViewById(R.id.b17);
        rangeButton18= findViewById(R.id.b18);
        rangeButton19 = findViewById(R.id.b19);
        rangeButton20 = findViewById(R.id.b20);
        rangeButton21 = findViewById(R.id.b21);
        rangeButton22 = findViewById(R.id.b22);
        rangeButton23 = findViewById(R.id.b23);
        rangeButton24= findViewById(R.id.b24);
        // ok button handled
        okButton = findViewById(R.id.ok);


        // entered text handled
        entryField = findViewById(R.id.textView);
        // A single-line text field that capitalises the first letter of each sentence.
        entryField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        // Declared final because the Enter-key listener further down shows the dialog built from
        // it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        emptyDialogBuilder = new AlertDialog.Builder(context);

        // Buttons 1 to 23 map in order to "a" through "w", so button 5 sends "e" and button 13
        // sends "m".
        rangeButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRange = "a";
                openDisplay();
            }
        });

        rangeButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRange = "b";
                openDisplay();
            }
        });

        rangeButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRange = "c";
                openDisplay();
            }
        });

        rangeButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRange = "d";
                openDisplay();
            }
        });

        rangeButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRange = "e";
                openDisplay();
            }
        });



// Setting up empty dialog builder
        // Setting dialog message
        emptyDialogBuilder.setMessage("Enter Nomen");

        // Lets the error dialog be closed with the back button or by tapping outside it, as well
        // as by its button.
        emptyDialogBuilder.setCancelable(true);

        // Option to cancel empty dialog box if required
        emptyDialogBuilder.setPositiveButton("Einverstanden", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Created once and reused on every blank OK press rather than rebuilt each time.
        final AlertDialog errorDialog = emptyDialogBuilder.create();

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nomenEntered = entryField.getText().toString();

                // The trim makes whitespace-only input count as empty. For example, "   " trims to
                // "" and shows errorDialog, while " Haus " passes and is sent untrimmed.
                if (nomenEntered == null || nomenEntered.trim().isEmpty()) {
                    errorDialog.show();
                }
                else
                {
                    // The text is read again here, so the untrimmed value is what reaches
                    // Searchdata.
                    openSearch(entryField.getText().toString());
                    // Leaves the field holding one space rather than nothing. Because trim turns "
                    // " into "", pressing OK again without typing shows the error dialog. Any new
                    // typing is added alongside that space, which openSearch passes on as typed.
                    entryField.setText(" ");

                }
            }
        });


        // Button 6 is wired after the OK button but follows the same pattern, sending "f".
        rangeButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRange = "f";
                openDisplay();

            }
        });

        rangeButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRange = "g";
                openDisplay();
            }
        });

        rangeButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRange = "h";
                openDisplay();
            }
        });

        rangeButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRange = "i";
                openDisplay();
            }
        });
        rangeButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRange = "j";
                openDisplay();
            }
        });

        rangeButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRange = "k";
                openDisplay();
            }
        });

        rangeButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRange = "l";
                openDisplay();
            }
        });
        rangeButton13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRange = "m";
                openDisplay();
            }
        });
        rangeButton14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRange = "n";
                openDisplay();
            }
        });

        rangeButton15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRange = "o";
                openDisplay();
            }
        });

        rangeButton16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRange = "p";
                openDisplay();
            }
        });
        rangeButton17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRange = "q";
                openDisplay();
            }
        });
        rangeButton18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRange = "r";
                openDisplay();
            }
        });

        rangeButton19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedRange = "s";
                openDisplay();

            }
        });

        rangeButton20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedRange = "t";
                openDisplay();

            }
        });
        rangeButton21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedRange = "u";
                openDisplay();

            }
        });

        rangeButton22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedRange = "v";
                openDisplay();

            }
        });
        rangeButton23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedRange = "w";
                openDisplay();

            }
        });
        // Button 24 sends "z", so the letters reachable from the buttons are "a" to "w" plus "z",
        // and no button sends "x" or "y".
        rangeButton24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedRange = "z";
                openDisplay();

            }
        });



// After adding options to builder

        // Setting dialog message
        builder.setMessage("Click on OK Button");

        // This dialog can also be dismissed by back or by tapping outside it.
        builder.setCancelable(true);

        // Option to cancel alert dialog box if required
        builder.setPositiveButton("Einverstanden", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Creating alert dialog box
        final AlertDialog dialog = builder.create();

        // Handles only the Enter key. Every other key returns false, so ordinary typing reaches
        // the field unchanged.
        entryField.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN means one Enter press is handled once, not again on
                // its ACTION_UP event.
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    switch (keyCode)
                    {
                        case KeyEvent.KEYCODE_ENTER:

                            // Hides the soft keyboard attached to the entry field's window so the
                            // dialog is not covered by it.
                            InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(entryField.getWindowToken(), 0);
                            dialog.show();
                            // Echoes the current text followed by a reminder. For example, typing
                            // "Angst" shows "Angst  click on OK button".
                            Toast.makeText(NomenVerbVerbind.this,entryField.getText()+ "  click on OK button",Toast.LENGTH_SHORT).show();
                            // Consuming the Enter press stops it from reaching the field, so no
                            // line break is inserted and no search is started.
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });



    }
}

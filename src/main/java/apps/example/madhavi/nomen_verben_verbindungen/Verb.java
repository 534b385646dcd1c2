/*
 * Holds three strings from one row; the constructor stores its first argument in meaning and its
 * second in verb, so getExample returns the first argument, getMeaning the second and getVerb the
 * third.
 */
package apps.example.madhavi.nomen_verben_verbindungen;

public class Verb {

    String verb,meaning,example;

    Verb(String verb, String meaning, String example) {
        this.meaning = verb;
        this.verb = meaning;
        this.example = example;
    }

    public String getVerb() {
        return example;
    }

    public String getMeaning() {
        return verb;
    }

    public String getExample() {

        return meaning;
    }
}

package app.newgames;

import com.pelreza.kryptoleksa.R;
import com.pelreza.kryptoleksa.WordInfo;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Builds the localized list of promoted games. It only has static members and cannot be
 * instantiated.
 */
public final class NewGameList {

    private NewGameList() {}

    /**
     * Appends the promoted games for the given language to the list, then inserts
     * the games picked by the 1-based indices {@code i} and {@code i2} at positions 9 and 10.
     */
    public static final ArrayList<WordInfo> buildGameList(int i, int i2, ArrayList<WordInfo> arrayList, String str) {
        // These decrements turn the 1-based picks into the 0-based cases below, so case k picks
        // the (k+1)-th game. For example, i = 3 becomes 2 and picks wordInfo3. A pick of 1, or any
        // value outside 2..9 (including 0, negatives and 10), reaches the default case and picks
        // the first game.
        i--;
        i2--;
        // Field 1 is Calendar.YEAR, read in the default time zone. Several titles and descriptions
        // embed it, so their text changes when the year rolls over.
        int i3 = Calendar.getInstance().get(1);
        // Declared outside the branches so that the shared tail after the if/else can still insert
        // wordInfo for the Greek and fallback branches.
        WordInfo wordInfo;
        WordInfo wordInfo2;
        WordInfo wordInfo3;
        WordInfo wordInfo4;
        WordInfo wordInfo5;
        WordInfo wordInfo6;
        WordInfo wordInfo7;
        WordInfo wordInfo8;
        WordInfo wordInfo9;
        // Only the exact codes "el" and "de" get their own texts. A null str also goes to the
        // English fallback, because "el".equals(null) is false.
        if ("el".equals(str)) {
            wordInfo = new WordInfo();
            wordInfo.setTitle("Κρεμάλα");
            wordInfo.setDescription("Φτιάξαμε ένα διασκεδαστικό νέο παιχνίδι, την Κρεμάλα.");
            wordInfo.setImage(R.drawable.newgame_kremala);
            wordInfo.setPackageName("com.kremala_new");
            wordInfo.setGameId("HANGMAN");
            wordInfo2 = new WordInfo();
            wordInfo2.setTitle("Εύρηκα " + i3);
            wordInfo2.setDescription("Φτιάξαμε ένα διασκεδαστικό νέο κουίζ, το Εύρηκα " + i3 + '.');
            wordInfo2.setImage(R.drawable.newgame_eureka);
            wordInfo2.setPackageName("com.pelreza.eureka2017");
            wordInfo2.setGameId("EYREKA");
            wordInfo3 = new WordInfo();
            wordInfo3.setTitle("Σωστό η Λάθος " + i3);
            wordInfo3.setDescription("Φτιάξαμε ένα διασκεδαστικό νέο κουίζ, το Σωστό ή Λάθος " + i3 + '.');
            wordInfo3.setImage(R.drawable.newgame_factorfiction);
            wordInfo3.setPackageName("com.pelreza.factorfiction");
            wordInfo3.setGameId("FACT_FICTION");
            wordInfo4 = new WordInfo();
            wordInfo4.setTitle("Το Παιχνίδι των Γνώσεων");
            wordInfo4.setDescription("Φτιάξαμε ένα διασκεδαστικό νέο κουίζ, το Παιχνίδι των Γνώσεων " + i3 + '.');
            wordInfo4.setImage(R.drawable.newgame_trivial);
            wordInfo4.setPackageName("com.pelreza.triviaquiz2015");
            wordInfo4.setGameId("QUIZ_KNOWLEDGE");
            wordInfo5 = new WordInfo();
            wordInfo5.setTitle("Γίνε Πλούσιος " + i3);
            wordInfo5.setDescription("Φτιάξαμε ένα διασκεδαστικό νέο κουίζ, το Γίνε Πλούσιος " + i3 + '.');
            wordInfo5.setImage(R.drawable.newgame_rich);
            wordInfo5.setPackageName("com.ekatommyriouxos");
            wordInfo5.setGameId("MILLIONAIRE");
            wordInfo6 = new WordInfo();
            wordInfo6.setTitle("Πειράματα Φυσικής");
            wordInfo6.setDescription("Φτιάξαμε ένα διασκεδαστικό νέο παχνίδι, τα απίθανα Πειράματα Φυσικής.");
            wordInfo6.setImage(R.drawable.newgame_physics);
            wordInfo6.setPackageName("com.pelreza.physics");
            wordInfo6.setGameId("EXPERIMENTS");
            wordInfo7 = new WordInfo();
            wordInfo7.setTitle("Κουίζ Πρωτεύουσες");
            wordInfo7.setDescription("Φτιάξαμε ένα διασκεδαστικό νέο παχνίδι, το Κουίζ Πρωτεύουσες.");
            wordInfo7.setImage(R.drawable.newgame_capitals);
            wordInfo7.setPackageName("com.pelreza.geoquiz");
            wordInfo7.setGameId("CAPITALS");
            wordInfo8 = new WordInfo();
            wordInfo8.setTitle("Κουίζ Σημαίες");
            wordInfo8.setDescription("Φτιάξαμε ένα διασκεδαστικό νέο παχνίδι, το Κουίζ Σημαίες.");
            wordInfo8.setImage(R.drawable.newgame_flags);
            wordInfo8.setPackageName("com.pelreza.geoquizflags");
            wordInfo8.setGameId("FLAGS");
            wordInfo9 = new WordInfo();
            wordInfo9.setTitle("Σταυρόλεξα");
            wordInfo9.setDescription("Φτιάξαμε ένα διασκεδαστικό νέο παχνίδι, τα Σταυρόλεξα.");
            wordInfo9.setImage(R.drawable.newgame_stavroleksa);
            wordInfo9.setPackageName("com.pelreza.stavrolexa");
            wordInfo9.setGameId("CROSSWORDS");
            // This append order defines the numbering used by both picks: 1 is this entry and 9 is
            // wordInfo9. Reordering these adds, or the cases below, changes which game a pick
            // number selects.
            arrayList.add(wordInfo);
            arrayList.add(wordInfo2);
            arrayList.add(wordInfo3);
            arrayList.add(wordInfo4);
            arrayList.add(wordInfo5);
            arrayList.add(wordInfo6);
            arrayList.add(wordInfo7);
            arrayList.add(wordInfo8);
            arrayList.add(wordInfo9);
            // Index 9 is always in range because nine entries were just appended. If the caller's
            // list was empty, the pick becomes the tenth entry. If the list already held items,
            // the pick lands among the new entries rather than at the end.
            switch (i) {
                case 1:
                    // The pick reuses an instance that is already in the list, so the same object
                    // appears twice. Changing one occurrence changes the other.
                    arrayList.add(9, wordInfo2);
                    break;
                case 2:
                    arrayList.add(9, wordInfo3);
                    break;
                case 3:
                    arrayList.add(9, wordInfo4);
                    break;
                case 4:
                    arrayList.add(9, wordInfo5);
                    break;
                case 5:
                    arrayList.add(9, wordInfo6);
                    break;
                case 6:
                    arrayList.add(9, wordInfo7);
                    break;
                case 7:
                    arrayList.add(9, wordInfo8);
                    break;
                case 8:
                    arrayList.add(9, wordInfo9);
                    break;
                default:
                    arrayList.add(9, wordInfo);
                    break;
            }
            // This must run after the index-9 insert. On an empty input list, only that insert
            // makes the size 10, so index 10 is valid; with size 9, add(10, …) would throw
            // IndexOutOfBoundsException. When i and i2 name the same game, that instance is
            // inserted twice.
            switch (i2) {
                case 1:
                    arrayList.add(10, wordInfo2);
                    return arrayList;
                case 2:
                    arrayList.add(10, wordInfo3);
                    return arrayList;
                case 3:
                    arrayList.add(10, wordInfo4);
                    return arrayList;
                case 4:
                    arrayList.add(10, wordInfo5);
                    return arrayList;
                case 5:
                    arrayList.add(10, wordInfo6);
                    return arrayList;
                case 6:
                    arrayList.add(10, wordInfo7);
                    return arrayList;
                case 7:
                    arrayList.add(10, wordInfo8);
                    return arrayList;
                case 8:
                    arrayList.add(10, wordInfo9);
                    return arrayList;
                // No insert happens here. Control leaves the if/else and the shared tail inserts
                // the first game at index 10.
                default:
                    break;
            }
        } else if ("de".equals(str)) {
            wordInfo = new WordInfo();
            wordInfo.setTitle("Bildungs Hangman");
            wordInfo.setDescription("Wir haben ein neues Spiel entwickelt: Bildungs Hangman");
            wordInfo.setImage(R.drawable.newgame_kremala);
            wordInfo.setPackageName("com.kremala_new");
            wordInfo.setGameId("HANGMAN");
            wordInfo2 = new WordInfo();
            wordInfo2.setTitle("Eureka " + i3);
            wordInfo2.setDescription("Wir haben ein neues Spiel entwickelt: Eureka Quiz-Spiel " + i3);
            wordInfo2.setImage(R.drawable.newgame_eureka);
            wordInfo2.setPackageName("com.pelreza.eureka2017");
            wordInfo2.setGameId("EYREKA");
            wordInfo3 = new WordInfo();
            wordInfo3.setTitle("Fact or Fiction");
            wordInfo3.setDescription("Wir haben ein neues Spiel entwickelt: Fact or Fiction " + i3 + '.');
            wordInfo3.setImage(R.drawable.newgame_factorfiction);
            wordInfo3.setPackageName("com.pelreza.factorfiction");
            wordInfo3.setGameId("FACT_FICTION");
            wordInfo4 = new WordInfo();
            wordInfo4.setTitle("Wissensquiz");
            wordInfo4.setDescription("Wir haben ein neues Spiel entwickelt: Wissensquiz " + i3 + '.');
            wordInfo4.setImage(R.drawable.newgame_trivial);
            wordInfo4.setPackageName("com.pelreza.triviaquiz2015");
            wordInfo4.setGameId("QUIZ_KNOWLEDGE");
            wordInfo5 = new WordInfo();
            wordInfo5.setTitle("Millionaire " + i3);
            wordInfo5.setDescription("Wir haben ein neues Spiel entwickelt: Millionaire " + i3 + '.');
            wordInfo5.setImage(R.drawable.newgame_rich);
            wordInfo5.setPackageName("com.ekatommyriouxos");
            wordInfo5.setGameId("MILLIONAIRE");
            wordInfo6 = new WordInfo();
            wordInfo6.setTitle("Physik Experimente");
            wordInfo6.setDescription("Wir haben ein neues Spiel entwickelt: Physik Experimente.");
            wordInfo6.setImage(R.drawable.newgame_physics);
            wordInfo6.setPackageName("com.pelreza.physics");
            wordInfo6.setGameId("EXPERIMENTS");
            wordInfo7 = new WordInfo();
            wordInfo7.setTitle("Hauptstädte Quiz");
            wordInfo7.setDescription("Wir haben ein neues Spiel entwickelt: Hauptstädte Quiz.");
            wordInfo7.setImage(R.drawable.newgame_capitals);
            wordInfo7.setPackageName("com.pelreza.geoquiz");
            wordInfo7.setGameId("CAPITALS");
            wordInfo8 = new WordInfo();
            wordInfo8.setTitle("Flaggenquiz");
            wordInfo8.setDescription("Wir haben ein neues Spiel entwickelt: Flaggenquiz.");
            wordInfo8.setImage(R.drawable.newgame_flags);
            wordInfo8.setPackageName("com.pelreza.geoquizflags");
            wordInfo8.setGameId("FLAGS");
            wordInfo9 = new WordInfo();
            wordInfo9.setTitle("Crosswords");
            wordInfo9.setDescription("Wir haben ein neues Spiel entwickelt: Crosswords.");
            wordInfo9.setImage(R.drawable.newgame_stavroleksa);
            wordInfo9.setPackageName("com.pelreza.stavrolexa");
            wordInfo9.setGameId("CROSSWORDS");
            arrayList.add(wordInfo);
            arrayList.add(wordInfo2);
            arrayList.add(wordInfo3);
            arrayList.add(wordInfo4);
            arrayList.add(wordInfo5);
            arrayList.add(wordInfo6);
            arrayList.add(wordInfo7);
            arrayList.add(wordInfo8);
            arrayList.add(wordInfo9);
            // Same pick mapping as the Greek branch: after the decrement, cases 1..8 select
            // wordInfo2..wordInfo9 and everything else selects wordInfo.
            switch (i) {
                case 1:
                    arrayList.add(9, wordInfo2);
                    break;
                case 2:
                    arrayList.add(9, wordInfo3);
                    break;
                case 3:
                    arrayList.add(9, wordInfo4);
                    break;
                case 4:
                    arrayList.add(9, wordInfo5);
                    break;
                case 5:
                    arrayList.add(9, wordInfo6);
                    break;
                case 6:
                    arrayList.add(9, wordInfo7);
                    break;
                case 7:
                    arrayList.add(9, wordInfo8);
                    break;
                case 8:
                    arrayList.add(9, wordInfo9);
                    break;
                default:
                    arrayList.add(9, wordInfo);
                    break;
            }
            // Index 10 is valid only because the index-9 insert above has already run.
            switch (i2) {
                case 1:
                    arrayList.add(10, wordInfo2);
                    break;
                case 2:
                    arrayList.add(10, wordInfo3);
                    break;
                case 3:
                    arrayList.add(10, wordInfo4);
                    break;
                case 4:
                    arrayList.add(10, wordInfo5);
                    break;
                case 5:
                    arrayList.add(10, wordInfo6);
                    break;
                case 6:
                    arrayList.add(10, wordInfo7);
                    break;
                case 7:
                    arrayList.add(10, wordInfo8);
                    break;
                case 8:
                    arrayList.add(10, wordInfo9);
                    break;
                default:
                    // An out-of-range i2 puts the first game at index 10, matching what the shared
                    // tail does for the other languages.
                    arrayList.add(10, wordInfo);
                    break;
            }
            return arrayList;
        } else {
            wordInfo = new WordInfo();
            wordInfo.setTitle("Hangman");
            wordInfo.setDescription("We have developed a new fun game: Educational Hangman.");
            wordInfo.setImage(R.drawable.newgame_kremala);
            wordInfo.setPackageName("com.kremala_new");
            wordInfo.setGameId("HANGMAN");
            wordInfo2 = new WordInfo();
            wordInfo2.setTitle("Eureka " + i3);
            wordInfo2.setDescription("We have developed a new fun quiz game: Eureka " + i3 + '.');
            wordInfo2.setImage(R.drawable.newgame_eureka);
            wordInfo2.setPackageName("com.pelreza.eureka2017");
            wordInfo2.setGameId("EYREKA");
            wordInfo3 = new WordInfo();
            wordInfo3.setTitle("Fact or Fiction");
            wordInfo3.setDescription("We have developed a new fun quiz game: Fact or Fiction " + i3 + '.');
            wordInfo3.setImage(R.drawable.newgame_factorfiction);
            wordInfo3.setPackageName("com.pelreza.factorfiction");
            wordInfo3.setGameId("FACT_FICTION");
            wordInfo4 = new WordInfo();
            wordInfo4.setTitle("Quiz of Knowledge");
            wordInfo4.setDescription("We have developed a new fun quiz game: Quiz of Knowledge " + i3 + '.');
            wordInfo4.setImage(R.drawable.newgame_trivial);
            wordInfo4.setPackageName("com.pelreza.triviaquiz2015");
            wordInfo4.setGameId("QUIZ_KNOWLEDGE");
            wordInfo5 = new WordInfo();
            wordInfo5.setTitle("Get Rich " + i3);
            wordInfo5.setDescription("We have developed a new fun quiz game: Get Rich " + i3 + '.');
            wordInfo5.setImage(R.drawable.newgame_rich);
            wordInfo5.setPackageName("com.ekatommyriouxos");
            wordInfo5.setGameId("MILLIONAIRE");
            wordInfo6 = new WordInfo();
            wordInfo6.setTitle("Physics Experiments");
            wordInfo6.setDescription("We have developed a new fun puzzle game: Physics Experiments.");
            wordInfo6.setImage(R.drawable.newgame_physics);
            wordInfo6.setPackageName("com.pelreza.physics");
            wordInfo6.setGameId("EXPERIMENTS");
            wordInfo7 = new WordInfo();
            wordInfo7.setTitle("Capitals Quiz");
            wordInfo7.setDescription("We have developed a new fun quiz game: Capitals Quiz.");
            wordInfo7.setImage(R.drawable.newgame_capitals);
            wordInfo7.setPackageName("com.pelreza.geoquiz");
            wordInfo7.setGameId("CAPITALS");
            wordInfo8 = new WordInfo();
            wordInfo8.setTitle("Flags Quiz");
            wordInfo8.setDescription("We have developed a new fun quiz game: Flags Quiz.");
            wordInfo8.setImage(R.drawable.newgame_flags);
            wordInfo8.setPackageName("com.pelreza.geoquizflags");
            wordInfo8.setGameId("FLAGS");
            wordInfo9 = new WordInfo();
            wordInfo9.setTitle("Crosswords");
            wordInfo9.setDescription("We have developed a new fun quiz game: Crosswords.");
            wordInfo9.setImage(R.drawable.newgame_stavroleksa);
            wordInfo9.setPackageName("com.pelreza.stavrolexa");
            wordInfo9.setGameId("CROSSWORDS");
            arrayList.add(wordInfo);
            arrayList.add(wordInfo2);
            arrayList.add(wordInfo3);
            arrayList.add(wordInfo4);
            arrayList.add(wordInfo5);
            arrayList.add(wordInfo6);
            arrayList.add(wordInfo7);
            arrayList.add(wordInfo8);
            arrayList.add(wordInfo9);
            // After the decrement, the index-9 pick follows the same mapping as the other
            // branches.
            switch (i) {
                case 1:
                    arrayList.add(9, wordInfo2);
                    break;
                case 2:
                    arrayList.add(9, wordInfo3);
                    break;
                case 3:
                    arrayList.add(9, wordInfo4);
                    break;
                case 4:
                    arrayList.add(9, wordInfo5);
                    break;
                case 5:
                    arrayList.add(9, wordInfo6);
                    break;
                case 6:
                    arrayList.add(9, wordInfo7);
                    break;
                case 7:
                    arrayList.add(9, wordInfo8);
                    break;
                case 8:
                    arrayList.add(9, wordInfo9);
                    break;
                default:
                    arrayList.add(9, wordInfo);
                    break;
            }
            // Each case returns straight away. Only the default case falls through to the shared
            // tail.
            switch (i2) {
                case 1:
                    arrayList.add(10, wordInfo2);
                    return arrayList;
                case 2:
                    arrayList.add(10, wordInfo3);
                    return arrayList;
                case 3:
                    arrayList.add(10, wordInfo4);
                    return arrayList;
                case 4:
                    arrayList.add(10, wordInfo5);
                    return arrayList;
                case 5:
                    arrayList.add(10, wordInfo6);
                    return arrayList;
                case 6:
                    arrayList.add(10, wordInfo7);
                    return arrayList;
                case 7:
                    arrayList.add(10, wordInfo8);
                    return arrayList;
                case 8:
                    arrayList.add(10, wordInfo9);
                    return arrayList;
                default:
                    break;
            }
        }
        // Reached only from the Greek and English branches when i2, as originally passed, was not
        // in 2..9. The first game then takes index 10, so each language yields nine appended
        // entries plus two inserted ones. An empty input list therefore always comes back with
        // eleven entries.
        arrayList.add(10, wordInfo);
        return arrayList;
    }
}

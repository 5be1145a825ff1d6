/*
 * Builds a localized promo list of nine games, each a WordInfo with title, description, drawable,
 * package name and game id. It appends them to the caller's list and then inserts two more
 * references, chosen by pick numbers, at absolute indices 9 and 10. The language code selects one
 * of three parallel branches (Greek, German, English fallback). The branches differ only in their
 * texts: image, package name and game id match game for game. The list is changed in place and the
 * same object is returned. Inserted entries are the instances already appended, not copies, so one
 * object can sit at two or three positions.
 */
package app.newgames;

import com.pelreza.kryptoleksa.R;
import com.pelreza.kryptoleksa.WordInfo;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Static-only holder; the private constructor below keeps it from being instantiated, so
 * buildGameList is called on the class.
 */
public final class NewGameList {

    private NewGameList() {}

    /**
     * Appends the promoted games for the given language to the list, then inserts the games
     * picked by the 1-based indices {@code firstPick} and {@code secondPick} at positions 9 and 10.
     */
    public static final ArrayList<WordInfo> buildGameList(int firstPick, int secondPick, ArrayList<WordInfo> games, String language) {
        // These decrements turn the 1-based picks into the 0-based cases below, so case k picks
        // the (k+1)-th game. For example, firstPick = 3 becomes 2 and picks factFiction. A pick of 1,
        // or any value outside 2..9 (including 0, negatives and 10), reaches the default case and
        // picks the first game.
        firstPick--;
        // secondPick uses the same numbering as firstPick but goes to index 10. How its
        // out-of-range default is handled differs by branch: the German branch inserts hangman
        // itself, while the other two leave it to the shared tail.
        secondPick--;
        // Read in the default time zone. Several titles and descriptions embed it, so their text
        // changes when the year rolls over.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Declared outside the branches so that the shared tail after the if/else can still insert
        // hangman for the Greek and fallback branches.
        WordInfo hangman;
        // Each of these is assigned in every branch before use. Java's definite-assignment check
        // would reject the tail's read of hangman if any branch could skip it.
        WordInfo eureka;
        WordInfo factFiction;
        WordInfo quizKnowledge;
        WordInfo millionaire;
        WordInfo experiments;
        WordInfo capitals;
        WordInfo flags;
        WordInfo crosswords;
        // Only the exact codes "el" and "de" get their own texts. A null language also goes to the
        // English fallback, because "el".equals(null) is false.
        if ("el".equals(language)) {
            // Every entry in every branch gets the same five setters. Adding a game means building
            // it in all three branches, adding it in the same append position, and giving it a
            // case in all six pick switches.
            hangman = new WordInfo();
            hangman.setTitle("Κρεμάλα");
            hangman.setDescription("Φτιάξαμε ένα διασκεδαστικό νέο παιχνίδι, την Κρεμάλα.");
            hangman.setImage(R.drawable.newgame_kremala);
            hangman.setPackageName("com.kremala_new");
            // The game id strings are the same in all three branches, so a game keeps one id
            // whatever language its texts are in; "EYREKA" is spelled as it stands.
            hangman.setGameId("HANGMAN");
            eureka = new WordInfo();
            eureka.setTitle("Εύρηκα " + year);
            // The String literal comes first, so every + here is string concatenation and '.' is
            // appended as a character. Written as year + '.' on its own, it would add the char's
            // code to the int instead.
            eureka.setDescription("Φτιάξαμε ένα διασκεδαστικό νέο κουίζ, το Εύρηκα " + year + '.');
            eureka.setImage(R.drawable.newgame_eureka);
            eureka.setPackageName("com.pelreza.eureka2017");
            eureka.setGameId("EYREKA");
            factFiction = new WordInfo();
            factFiction.setTitle("Σωστό η Λάθος " + year);
            factFiction.setDescription("Φτιάξαμε ένα διασκεδαστικό νέο κουίζ, το Σωστό ή Λάθος " + year + '.');
            factFiction.setImage(R.drawable.newgame_factorfiction);
            factFiction.setPackageName("com.pelreza.factorfiction");
            factFiction.setGameId("FACT_FICTION");
            quizKnowledge = new WordInfo();
            quizKnowledge.setTitle("Το Παιχνίδι των Γνώσεων");
            quizKnowledge.setDescription("Φτιάξαμε ένα διασκεδαστικό νέο κουίζ, το Παιχνίδι των Γνώσεων " + year + '.');
            quizKnowledge.setImage(R.drawable.newgame_trivial);
            quizKnowledge.setPackageName("com.pelreza.triviaquiz2015");
            quizKnowledge.setGameId("QUIZ_KNOWLEDGE");
            millionaire = new WordInfo();
            millionaire.setTitle("Γίνε Πλούσιος " + year);
            millionaire.setDescription("Φτιάξαμε ένα διασκεδαστικό νέο κουίζ, το Γίνε Πλούσιος " + year + '.');
            millionaire.setImage(R.drawable.newgame_rich);
            millionaire.setPackageName("com.ekatommyriouxos");
            millionaire.setGameId("MILLIONAIRE");
            experiments = new WordInfo();
            experiments.setTitle("Πειράματα Φυσικής");
            experiments.setDescription("Φτιάξαμε ένα διασκεδαστικό νέο παχνίδι, τα απίθανα Πειράματα Φυσικής.");
            experiments.setImage(R.drawable.newgame_physics);
            experiments.setPackageName("com.pelreza.physics");
            experiments.setGameId("EXPERIMENTS");
            capitals = new WordInfo();
            capitals.setTitle("Κουίζ Πρωτεύουσες");
            capitals.setDescription("Φτιάξαμε ένα διασκεδαστικό νέο παχνίδι, το Κουίζ Πρωτεύουσες.");
            capitals.setImage(R.drawable.newgame_capitals);
            capitals.setPackageName("com.pelreza.geoquiz");
            capitals.setGameId("CAPITALS");
            flags = new WordInfo();
            flags.setTitle("Κουίζ Σημαίες");
            flags.setDescription("Φτιάξαμε ένα διασκεδαστικό νέο παχνίδι, το Κουίζ Σημαίες.");
            flags.setImage(R.drawable.newgame_flags);
            flags.setPackageName("com.pelreza.geoquizflags");
            flags.setGameId("FLAGS");
            crosswords = new WordInfo();
            crosswords.setTitle("Σταυρόλεξα");
            crosswords.setDescription("Φτιάξαμε ένα διασκεδαστικό νέο παχνίδι, τα Σταυρόλεξα.");
            crosswords.setImage(R.drawable.newgame_stavroleksa);
            crosswords.setPackageName("com.pelreza.stavrolexa");
            crosswords.setGameId("CROSSWORDS");
            // This append order defines the numbering used by both picks: 1 is this entry and 9 is
            // crosswords. Reordering these adds, or the cases below, changes which game a pick
            // number selects.
            games.add(hangman);
            games.add(eureka);
            games.add(factFiction);
            games.add(quizKnowledge);
            games.add(millionaire);
            games.add(experiments);
            games.add(capitals);
            games.add(flags);
            games.add(crosswords);
            // The insert index is absolute, not relative to the appended block. With an empty list
            // the size is 9, so index 9 appends at the end. With k earlier entries, the appended
            // games occupy k to k+8. For k = 3, index 9 is capitals' slot, so the pick goes just
            // before capitals. For k of 10 or more, it lands among the caller's own entries.
            switch (firstPick) {
                case 1:
                    games.add(9, eureka);
                    break;
                case 2:
                    games.add(9, factFiction);
                    break;
                case 3:
                    games.add(9, quizKnowledge);
                    break;
                case 4:
                    games.add(9, millionaire);
                    break;
                case 5:
                    games.add(9, experiments);
                    break;
                case 6:
                    games.add(9, capitals);
                    break;
                case 7:
                    games.add(9, flags);
                    break;
                case 8:
                    games.add(9, crosswords);
                    break;
                default:
                    // This adds the hangman object a second time; with an empty list it is now at
                    // both 0 and 9.
                    games.add(9, hangman);
                    break;
            }
            // This must run after the index-9 insert. On an empty input list, only that insert
            // makes the size 10, so index 10 is valid; with size 9, add(10, …) would throw
            // IndexOutOfBoundsException. When firstPick and secondPick name the same game, that
            // instance is inserted twice.
            switch (secondPick) {
                // Each matched case returns at once, so the shared tail's hangman insert is
                // skipped.
                case 1:
                    games.add(10, eureka);
                    return games;
                case 2:
                    games.add(10, factFiction);
                    return games;
                case 3:
                    games.add(10, quizKnowledge);
                    return games;
                case 4:
                    games.add(10, millionaire);
                    return games;
                case 5:
                    games.add(10, experiments);
                    return games;
                case 6:
                    games.add(10, capitals);
                    return games;
                case 7:
                    games.add(10, flags);
                    return games;
                case 8:
                    games.add(10, crosswords);
                    return games;
                default:
                    // Breaking instead of returning leaves the if/else and reaches the shared
                    // tail, which puts hangman at index 10.
                    break;
            }
        } else if ("de".equals(language)) {
            // German texts, some titles in English. Unlike the other two branches, this one
            // finishes both inserts itself and returns, so control never reaches the shared tail
            // from here.
            hangman = new WordInfo();
            hangman.setTitle("Bildungs Hangman");
            hangman.setDescription("Wir haben ein neues Spiel entwickelt: Bildungs Hangman");
            hangman.setImage(R.drawable.newgame_kremala);
            hangman.setPackageName("com.kremala_new");
            hangman.setGameId("HANGMAN");
            eureka = new WordInfo();
            eureka.setTitle("Eureka " + year);
            eureka.setDescription("Wir haben ein neues Spiel entwickelt: Eureka Quiz-Spiel " + year);
            eureka.setImage(R.drawable.newgame_eureka);
            eureka.setPackageName("com.pelreza.eureka2017");
            eureka.setGameId("EYREKA");
            factFiction = new WordInfo();
            factFiction.setTitle("Fact or Fiction");
            factFiction.setDescription("Wir haben ein neues Spiel entwickelt: Fact or Fiction " + year + '.');
            factFiction.setImage(R.drawable.newgame_factorfiction);
            factFiction.setPackageName("com.pelreza.factorfiction");
            factFiction.setGameId("FACT_FICTION");
            quizKnowledge = new WordInfo();
            quizKnowledge.setTitle("Wissensquiz");
            quizKnowledge.setDescription("Wir haben ein neues Spiel entwickelt: Wissensquiz " + year + '.');
            quizKnowledge.setImage(R.drawable.newgame_trivial);
            quizKnowledge.setPackageName("com.pelreza.triviaquiz2015");
            quizKnowledge.setGameId("QUIZ_KNOWLEDGE");
            millionaire = new WordInfo();
            millionaire.setTitle("Millionaire " + year);
            millionaire.setDescription("Wir haben ein neues Spiel entwickelt: Millionaire " + year + '.');
            millionaire.setImage(R.drawable.newgame_rich);
            millionaire.setPackageName("com.ekatommyriouxos");
            millionaire.setGameId("MILLIONAIRE");
            experiments = new WordInfo();
            experiments.setTitle("Physik Experimente");
            experiments.setDescription("Wir haben ein neues Spiel entwickelt: Physik Experimente.");
            experiments.setImage(R.drawable.newgame_physics);
            experiments.setPackageName("com.pelreza.physics");
            experiments.setGameId("EXPERIMENTS");
            capitals = new WordInfo();
            capitals.setTitle("Hauptstädte Quiz");
            capitals.setDescription("Wir haben ein neues Spiel entwickelt: Hauptstädte Quiz.");
            capitals.setImage(R.drawable.newgame_capitals);
            capitals.setPackageName("com.pelreza.geoquiz");
            capitals.setGameId("CAPITALS");
            flags = new WordInfo();
            flags.setTitle("Flaggenquiz");
            flags.setDescription("Wir haben ein neues Spiel entwickelt: Flaggenquiz.");
            flags.setImage(R.drawable.newgame_flags);
            flags.setPackageName("com.pelreza.geoquizflags");
            flags.setGameId("FLAGS");
            crosswords = new WordInfo();
            crosswords.setTitle("Crosswords");
            crosswords.setDescription("Wir haben ein neues Spiel entwickelt: Crosswords.");
            crosswords.setImage(R.drawable.newgame_stavroleksa);
            crosswords.setPackageName("com.pelreza.stavrolexa");
            crosswords.setGameId("CROSSWORDS");
            // Same append order as the Greek branch, which keeps pick numbers meaning the same
            // game across languages.
            games.add(hangman);
            games.add(eureka);
            games.add(factFiction);
            games.add(quizKnowledge);
            games.add(millionaire);
            games.add(experiments);
            games.add(capitals);
            games.add(flags);
            games.add(crosswords);
            // Same pick mapping as the Greek branch: after the decrement, cases 1..8 select
            // eureka..crosswords and everything else selects hangman.
            switch (firstPick) {
                case 1:
                    games.add(9, eureka);
                    break;
                case 2:
                    games.add(9, factFiction);
                    break;
                case 3:
                    games.add(9, quizKnowledge);
                    break;
                case 4:
                    games.add(9, millionaire);
                    break;
                case 5:
                    games.add(9, experiments);
                    break;
                case 6:
                    games.add(9, capitals);
                    break;
                case 7:
                    games.add(9, flags);
                    break;
                case 8:
                    games.add(9, crosswords);
                    break;
                default:
                    games.add(9, hangman);
                    break;
            }
            // Cases break rather than return, so every path, including the default, ends at the
            // single return below.
            switch (secondPick) {
                case 1:
                    games.add(10, eureka);
                    break;
                case 2:
                    games.add(10, factFiction);
                    break;
                case 3:
                    games.add(10, quizKnowledge);
                    break;
                case 4:
                    games.add(10, millionaire);
                    break;
                case 5:
                    games.add(10, experiments);
                    break;
                case 6:
                    games.add(10, capitals);
                    break;
                case 7:
                    games.add(10, flags);
                    break;
                case 8:
                    games.add(10, crosswords);
                    break;
                default:
                    // An out-of-range secondPick puts the first game at index 10, matching what the
                    // shared tail does for the other languages.
                    games.add(10, hangman);
                    break;
            }
            // This return is needed. Falling through to the shared tail would insert hangman at
            // index 10 a second time, shifting the chosen second pick to 11.
            return games;
        } else {
            // English fallback for any language other than the exact strings "el" and "de". The
            // comparison is case-sensitive and whole-string, so "EL", "el-GR" and "en" all land
            // here.
            hangman = new WordInfo();
            hangman.setTitle("Hangman");
            hangman.setDescription("We have developed a new fun game: Educational Hangman.");
            hangman.setImage(R.drawable.newgame_kremala);
            hangman.setPackageName("com.kremala_new");
            hangman.setGameId("HANGMAN");
            eureka = new WordInfo();
            eureka.setTitle("Eureka " + year);
            // As in the Greek branch, the literal on the left makes year and '.' string parts
            // rather than numbers.
            eureka.setDescription("We have developed a new fun quiz game: Eureka " + year + '.');
            eureka.setImage(R.drawable.newgame_eureka);
            eureka.setPackageName("com.pelreza.eureka2017");
            eureka.setGameId("EYREKA");
            factFiction = new WordInfo();
            factFiction.setTitle("Fact or Fiction");
            factFiction.setDescription("We have developed a new fun quiz game: Fact or Fiction " + year + '.');
            factFiction.setImage(R.drawable.newgame_factorfiction);
            factFiction.setPackageName("com.pelreza.factorfiction");
            factFiction.setGameId("FACT_FICTION");
            quizKnowledge = new WordInfo();
            quizKnowledge.setTitle("Quiz of Knowledge");
            quizKnowledge.setDescription("We have developed a new fun quiz game: Quiz of Knowledge " + year + '.');
            quizKnowledge.setImage(R.drawable.newgame_trivial);
            quizKnowledge.setPackageName("com.pelreza.triviaquiz2015");
            quizKnowledge.setGameId("QUIZ_KNOWLEDGE");
            millionaire = new WordInfo();
            millionaire.setTitle("Get Rich " + year);
            millionaire.setDescription("We have developed a new fun quiz game: Get Rich " + year + '.');
            millionaire.setImage(R.drawable.newgame_rich);
            millionaire.setPackageName("com.ekatommyriouxos");
            millionaire.setGameId("MILLIONAIRE");
            experiments = new WordInfo();
            experiments.setTitle("Physics Experiments");
            experiments.setDescription("We have developed a new fun puzzle game: Physics Experiments.");
            experiments.setImage(R.drawable.newgame_physics);
            experiments.setPackageName("com.pelreza.physics");
            experiments.setGameId("EXPERIMENTS");
            capitals = new WordInfo();
            capitals.setTitle("Capitals Quiz");
            capitals.setDescription("We have developed a new fun quiz game: Capitals Quiz.");
            capitals.setImage(R.drawable.newgame_capitals);
            capitals.setPackageName("com.pelreza.geoquiz");
            capitals.setGameId("CAPITALS");
            flags = new WordInfo();
            flags.setTitle("Flags Quiz");
            flags.setDescription("We have developed a new fun quiz game: Flags Quiz.");
            flags.setImage(R.drawable.newgame_flags);
            flags.setPackageName("com.pelreza.geoquizflags");
            flags.setGameId("FLAGS");
            crosswords = new WordInfo();
            crosswords.setTitle("Crosswords");
            crosswords.setDescription("We have developed a new fun quiz game: Crosswords.");
            crosswords.setImage(R.drawable.newgame_stavroleksa);
            crosswords.setPackageName("com.pelreza.stavrolexa");
            crosswords.setGameId("CROSSWORDS");
            // Same nine-entry append order as the other branches; position 1 here is hangman and 9
            // is crosswords.
            games.add(hangman);
            games.add(eureka);
            games.add(factFiction);
            games.add(quizKnowledge);
            games.add(millionaire);
            games.add(experiments);
            games.add(capitals);
            games.add(flags);
            games.add(crosswords);
            // Same mapping as before. After the decrement, cases 1 to 8 choose eureka through
            // crosswords, and any other value, such as an original pick of 1, 0 or 12, inserts
            // hangman at index 9.
            switch (firstPick) {
                case 1:
                    games.add(9, eureka);
                    break;
                case 2:
                    games.add(9, factFiction);
                    break;
                case 3:
                    games.add(9, quizKnowledge);
                    break;
                case 4:
                    games.add(9, millionaire);
                    break;
                case 5:
                    games.add(9, experiments);
                    break;
                case 6:
                    games.add(9, capitals);
                    break;
                case 7:
                    games.add(9, flags);
                    break;
                case 8:
                    games.add(9, crosswords);
                    break;
                default:
                    games.add(9, hangman);
                    break;
            }
            // Like the Greek branch, and unlike the German one, the matched cases return directly.
            switch (secondPick) {
                case 1:
                    games.add(10, eureka);
                    return games;
                case 2:
                    games.add(10, factFiction);
                    return games;
                case 3:
                    games.add(10, quizKnowledge);
                    return games;
                case 4:
                    games.add(10, millionaire);
                    return games;
                case 5:
                    games.add(10, experiments);
                    return games;
                case 6:
                    games.add(10, capitals);
                    return games;
                case 7:
                    games.add(10, flags);
                    return games;
                case 8:
                    games.add(10, crosswords);
                    return games;
                default:
                    // An unmatched secondPick falls through to the tail below, which inserts
                    // hangman at index 10.
                    break;
            }
        }
        // Reached only from the Greek and English branches when secondPick, as originally passed,
        // was not in 2..9. The first game then takes index 10, so each language yields nine appended
        // entries plus two inserted ones. An empty input list therefore always comes back with
        // eleven entries.
        games.add(10, hangman);
        // Returns the caller's own list object, now nine appended and two inserted entries longer
        // than it was on entry.
        return games;
    }
}

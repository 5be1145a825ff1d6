/*
 * Shows a localized, ad-supported list of other store games, pins up to two chosen entries at the
 * top, and opens the store page of the entry that is tapped. onCreate reads two pin slot numbers
 * from intent extras and a language code from a string resource. It then calls buildGameList,
 * which assembles GameItem entries for that language, drops those reported installed, and orders
 * the rest. The result is kept in games and handed to GameAdapter, so a tapped row position
 * indexes the entry whose packageName forms the market link. Each tap also logs a MORE_GAMES
 * analytics event carrying the game title.
 */
package com.pelreza.kryptoleksa

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import app.newgames.InstalledAppChecker
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Collections

class MoreGames : Activity() {
    /**
     * Language code read from R.string.device_language in onCreate. "el" and "in" get lists of
     * their own, "fr", "de" and "es" get translated text, and any other value falls back to
     * English. buildGameList reads this field, so it must be set before that call.
     */
    private var language = "en"
    private var analytics: FirebaseAnalytics? = null
    private var adView: AdView? = null
    private var gameList: ListView? = null
    /**
     * The same list instance is given to GameAdapter, and the click handler indexes it by row
     * position. Rows and entries stay matched only while this list is not reordered after the
     * adapter is built.
     */
    private var games: ArrayList<GameItem>? = null
    /**
     * Slot number of the game pinned first when that game is not installed. It comes from the
     * "first_el" extra (default 1). For any language but "el", onCreate overwrites it with
     * englishFirstSlot, so buildGameList only ever reads this pair of fields.
     */
    private var greekFirstSlot = 1
    /**
     * Second pinned slot, from the "second_el" extra (default 2) and replaced by englishSecondSlot
     * outside Greek. Its game lands right after the first pinned game, or at the top when no first
     * pinned game was found.
     */
    private var greekSecondSlot = 2
    /**
     * Comes from the "first_en" extra (default 1). It is read only in onCreate, where it is copied
     * into greekFirstSlot for every non-Greek language.
     */
    private var englishFirstSlot = 1
    private var englishSecondSlot = 2
    /**
     * Appends eight shared entries with slots 1 to 8 in slot order, choosing text for "fr", "de"
     * or "es" and English otherwise. Some titles are set before the branch and overridden only for
     * some languages. For example, the slot 5 entry has no "fr" branch, so French keeps its
     * English title and subtitle.
     */
    private fun addEnglishAndEuropeanGames(allApps: ArrayList<GameItem>) {
        val hangman = GameItem()
        hangman!!.slot = 1
        hangman.title = "Educational Hangman"
        if (language == "fr") {
            hangman.title = "Pendu éducatif"
            hangman.subtitle = "Apprendre tout en jouant à ce jeu génial !"
        } else if (language == "de") {
            hangman.title = "Bildungs Hangman"
            hangman.subtitle = "Lerne, während du dieses geniale Spiel spielst!"
        } else if (language == "es") {
            hangman.title = "El Ahorcado"
            hangman.subtitle = "Aprende mientras juegas este divertido juego."
        } else {
            hangman.subtitle = "Learn while playing whith this awesome game!"
        }
        hangman.setStoreUrl("https://play.google.com/store/apps/details?id=com.kremala_new")
        hangman.iconRes = R.drawable.moregames_kremala
        // packageName drives both the installed check in buildGameList and the market link built
        // when a row is tapped.
        hangman.packageName = "com.kremala_new"
        val eureka = GameItem()
        eureka!!.slot = 2
        eureka.title = "Eureka Quiz Game"
        if (language == "fr") {
            eureka.subtitle = "The best Quiz Game in the world!"
        } else if (language == "es") {
            eureka.title = "Eureka Quiz"
            eureka.subtitle = "Juego de preguntas para niños y adultos."
        } else if (language == "de") {
            eureka.title = "Eureka Quiz-Spiel"
            eureka.subtitle = "Das beste Quiz-Spiel!"
        } else {
            eureka!!.subtitle = "The best Quiz Game in the world!"
        }
        eureka!!.setStoreUrl("https://play.google.com/store/apps/details?id=com.pelreza.eureka2017")
        eureka!!.iconRes = R.drawable.moregames_eureka
        eureka!!.packageName = "com.pelreza.eureka2017"

        //add the english or french or spanish apps...
        val factorfiction = GameItem()
        // The slot 3 entry has no translations, so every language that reaches this helper shows
        // its English text.
        factorfiction!!.slot = 3
        factorfiction!!.title = "Fact or Fiction"
        factorfiction!!.subtitle = "A new quiz that will test your knowledge."
        factorfiction!!.setStoreUrl("https://play.google.com/store/apps/details?id=com.pelreza.factorfiction")
        factorfiction!!.iconRes = R.drawable.moregames_factorfiction
        factorfiction!!.packageName = "com.pelreza.factorfiction"
        val trivia = GameItem()
        trivia!!.slot = 4
        if (language == "fr") {
            trivia!!.title = "Quiz de Connaissances"
            trivia!!.subtitle = "L’ultime jeu « trivia » pour les enfants et les adultes."
        } else if (language == "de") {
            trivia!!.title = "Wissensquiz"
            trivia!!.subtitle = "Das beste Quiz-Spiel für Kinder und Erwachsene."
        } else if (language == "es") {
            trivia!!.title = "Quiz del Conocimiento"
            trivia!!.subtitle = "El mejor juego de trivia para niños y adultos"
        } else {
            trivia!!.title = "Quiz of Knowledge"
            trivia!!.subtitle = "The ultimate trivia game for children and adults"
        }
        trivia!!.setStoreUrl("https://play.google.com/store/apps/details?id=com.pelreza.triviaquiz2015")
        trivia!!.iconRes = R.drawable.moregames_trivial
        trivia!!.packageName = "com.pelreza.triviaquiz2015"
        val rich = GameItem()
        rich!!.slot = 5
        rich.title = "Get Rich Quiz"
        if (language == "de") {
            rich.title = "Werde reich!"
            rich.subtitle = "Werde Reich ist das ultimative Wissensquiz."
        } else if (language == "es") {
            rich.title = "¡Hazte rico!"
            rich.subtitle = "Hazte Rico es el mejor juego de preguntas de conocimientos."
        } else {
            rich.subtitle = "The ultimate quiz game in English!"
        }
        rich.setStoreUrl("https://play.google.com/store/apps/details?id=com.ekatommyriouxos")
        rich.iconRes = R.drawable.moregames_rich
        rich.packageName = "com.ekatommyriouxos"
        val physics = GameItem()
        physics!!.slot = 6
        if (language == "fr") {
            physics.title = "Expériences en physique"
            physics!!.subtitle = "Un jeu amusant de physique. Ne le manquez pas!"
        } else if (language == "de") {
            physics.title = "Physik Experimente"
            physics!!.subtitle = "Ein Spaß Puzzle-Spiel!"
        } else if (language == "es") {
            physics.title = "Experimentos de Física"
            physics!!.subtitle = "Un divertido juego de física. No te lo pierdas."
        } else {
            physics.title = "Physics Experiments"
            physics!!.subtitle = "A fun physics game! Don't miss it!"
        }
        physics!!.setStoreUrl("https://play.google.com/store/apps/details?id=com.pelreza.physics")
        physics!!.iconRes = R.drawable.moregames_physics
        physics!!.packageName = "com.pelreza.physics"
        val capitals = GameItem()
        capitals!!.slot = 7
        if (language == "fr") {
            capitals!!.title = "Quiz de capitales"
            capitals!!.subtitle = "Connaissez-vous toutes les capitales?"
        } else if (language == "de") {
            capitals.title = "Hauptstädte Quiz"
            capitals!!.subtitle = "Kennst du alle Hauptstädte?"
        } else if (language == "es") {
            capitals.title = "Quiz de Capitales"
            capitals!!.subtitle =
                "Aprende las capitales del mundo mientras juegas este divertido juego."
        } else {
            capitals!!.title = "Capitals Quiz"
            capitals!!.subtitle = "Do you know all the capitals?"
        }
        capitals!!.setStoreUrl("https://play.google.com/store/apps/details?id=com.pelreza.geoquiz")
        capitals!!.iconRes = R.drawable.moregames_capitals
        capitals!!.packageName = "com.pelreza.geoquiz"
        val flags = GameItem()
        flags!!.slot = 8
        if (language == "fr") {
            flags!!.title = "Quiz de drapeaux"
            flags!!.subtitle = "Connaissez-vous tous les drapeaux du monde?"
        } else if (language == "de") {
            flags.title = "Flaggenquiz"
            flags!!.subtitle = "Kennst du alle Flaggen der Welt?"
        } else if (language == "es") {
            flags.title = "Quiz de Banderas"
            flags!!.subtitle = "Aprende las banderas del mundo jugando este divertido juego."
        } else {
            flags!!.title = "Flags Quiz"
            flags!!.subtitle = "Do you know all the flags of the world?"
        }
        flags!!.setStoreUrl("https://play.google.com/store/apps/details?id=com.pelreza.geoquizflags")
        flags!!.iconRes = R.drawable.moregames_flags
        flags!!.packageName = "com.pelreza.geoquizflags"

        // The order added here does not survive: buildGameList keeps only the two pinned slots in
        // place and shuffles everything else.
        allApps.add(hangman)
        allApps.add(eureka)
        allApps.add(factorfiction)
        allApps.add(trivia)
        allApps.add(rich)
        allApps.add(physics)
        allApps.add(capitals)
        allApps.add(flags)
    }

    /**
     * Builds the language's full entry list, drops the installed ones, and returns the pinned
     * games first, followed by the rest in random order. The Greek list has eleven entries. Every
     * other language has eight entries plus a slot 9 word search entry, so there are nine before
     * filtering.
     */
    private fun buildGameList(): ArrayList<GameItem> {
        val allGames = ArrayList<GameItem>()

        //Add the english or greek or indonesian apps
        if (language == "el") {
            // Greek entries use slots 1 to 11. The word search entry added below is skipped for
            // "el", so slots 9 to 11 come only from this branch.
            val kremala = GameItem()
            kremala.slot = 1
            kremala.title = "Κρεμάλα"
            kremala.subtitle = "Η καλύτερη Κρεμάλα δωρεάν!"
            kremala.setStoreUrl("https://play.google.com/store/apps/details?id=com.kremala_new")
            kremala.iconRes = R.drawable.moregames_kremala
            kremala.packageName = "com.kremala_new"
            val eureka = GameItem()
            eureka.slot = 2
            eureka.title = "Εύρηκα!"
            eureka.subtitle = "Το καλύτερο παιχνίδι γνώσεων!"
            eureka.setStoreUrl("https://play.google.com/store/apps/details?id=com.pelreza.eureka2017")
            eureka.iconRes = R.drawable.moregames_eureka
            eureka.packageName = "com.pelreza.eureka2017"

            val trueorfalse = GameItem()
            trueorfalse.slot = 3
            trueorfalse.title = "Σωστό ή Λάθος;"
            trueorfalse.subtitle = "Ένα νέο απίθανο ελληνικό παιχνίδι γνώσεων!"
            trueorfalse.setStoreUrl("https://play.google.com/store/apps/details?id=com.pelreza.trueorfalse")
            trueorfalse.iconRes = R.drawable.moregames_factorfiction
            trueorfalse.packageName = "com.pelreza.factorfiction"
            val triviaquiz = GameItem()
            triviaquiz.slot = 4
            triviaquiz.title = "Το παιχνίδι των γνώσεων"
            triviaquiz.subtitle = "Το νέο παιχνίδι γνώσεων για το 2018!"
            triviaquiz.setStoreUrl("https://play.google.com/store/apps/details?id=com.pelreza.triviaquiz2015")
            triviaquiz.iconRes = R.drawable.moregames_trivial
            triviaquiz.packageName = "com.pelreza.triviaquiz2015"
            val rich = GameItem()
            rich.slot = 5
            rich.title = "Γίνε Πλούσιος"
            rich.subtitle = "Ένα απίθανο παιχνίδι γνώσεων για όλους!"
            rich.setStoreUrl("https://play.google.com/store/apps/details?id=com.ekatommyriouxos")
            rich.iconRes = R.drawable.moregames_rich
            rich.packageName = "com.ekatommyriouxos"
            val physics = GameItem()
            physics.slot = 6
            physics.title = "Πειράματα Φυσικής"
            physics.subtitle = "Ακόνισε το μυαλό σου με αυτό το παιχνίδι"
            physics.setStoreUrl("https://play.google.com/store/apps/details?id=com.pelreza.physics")
            physics.iconRes = R.drawable.moregames_physics
            physics.packageName = "com.pelreza.physics"
            val capitals = GameItem()
            capitals.slot = 7
            capitals.title = "Κουίζ Πρωτεύουσες"
            capitals.subtitle = "Εσύ ξέρεις τις πρωτεύουσες;"
            capitals.setStoreUrl("https://play.google.com/store/apps/details?id=com.pelreza.geoquiz")
            capitals.iconRes = R.drawable.moregames_capitals
            capitals.packageName = "com.pelreza.geoquiz"
            val flags = GameItem()
            flags.slot = 8
            flags.title = "Σημαίες Κουίζ"
            flags.subtitle = "Εσύ ξέρεις τις σημαίες;"
            flags.setStoreUrl("https://play.google.com/store/apps/details?id=com.pelreza.geoquizflags")
            flags.iconRes = R.drawable.moregames_flags
            flags.packageName = "com.pelreza.geoquizflags"
            val stavroleksa = GameItem()
            stavroleksa.slot = 9
            stavroleksa.title = "Σταυρόλεξα!"
            stavroleksa.subtitle = "120 Δωρεάν Σταυρόλεξα!"
            stavroleksa.setStoreUrl("https://play.google.com/store/apps/details?id=com.pelreza.stavrolexa")
            stavroleksa.iconRes = R.drawable.moregames_stavroleksa
            stavroleksa.packageName = "com.pelreza.stavrolexa"
            val kryptoleksa = GameItem()
            kryptoleksa.slot = 10
            kryptoleksa.title = "Κρυπτόλεξα"
            kryptoleksa.subtitle = "Ένα απίθανο εκπαιδευτικό παιχνίδι λέξεων!"
            kryptoleksa.setStoreUrl("https://play.google.com/store/apps/details?id=com.pelreza.kryptoleksa")
            kryptoleksa.iconRes = R.drawable.moregames_kryptoleksa
            kryptoleksa.packageName = "com.pelreza.kryptoleksa"

            val eortologio = GameItem()
            eortologio.slot = 11
            eortologio.title = "Εορτολόγιο"
            eortologio.subtitle = "Το καλύτερο εορτολόγιο!"
            eortologio.setStoreUrl("https://play.google.com/store/apps/details?id=com.eortes2")
            eortologio.iconRes = R.drawable.moregames_eortologio
            eortologio.packageName = "com.eortes2"
            allGames.add(kremala)
            allGames.add(eureka)
            allGames.add(trueorfalse)
            allGames.add(triviaquiz)
            allGames.add(rich)
            allGames.add(physics)
            allGames.add(capitals)
            allGames.add(flags)
            allGames.add(stavroleksa)
            allGames.add(kryptoleksa)
            allGames.add(eortologio)
        } else if (language == "in") {
            // The Indonesian list reuses the eight slots of the shared list with its own text. The
            // slot 3 entry keeps the English text.
            val kremala = GameItem()
            kremala.slot = 1
            kremala.title = "Hangman Edukasi"
            kremala.subtitle = "Belajar sambil bermain dengan game mengagumkan!"
            kremala.setStoreUrl("https://play.google.com/store/apps/details?id=com.kremala_new")
            kremala.iconRes = R.drawable.moregames_kremala
            kremala.packageName = "com.kremala_new"
            val eureka = GameItem()
            eureka.slot = 2
            eureka.title = "Eureka!"
            eureka.subtitle = "Game Kuis terbaik di dunia!"
            eureka.setStoreUrl("https://play.google.com/store/apps/details?id=com.pelreza.eureka2017")
            eureka.iconRes = R.drawable.moregames_eureka
            eureka.packageName = "com.pelreza.eureka2017"

            val factor = GameItem()
            factor.slot = 3
            factor.title = "Fact or Fiction"
            factor.subtitle = "A new quiz that will test your knowledge."
            factor.setStoreUrl("https://play.google.com/store/apps/details?id=com.pelreza.factorfiction")
            factor.iconRes = R.drawable.moregames_factorfiction
            factor.packageName = "com.pelreza.factorfiction"
            val triviaquiz = GameItem()
            triviaquiz.slot = 4
            triviaquiz.title = "Kuis Pengetahuan"
            triviaquiz.subtitle = "Game trivia yang terbaik untuk anak-anak dan orang dewasa"
            triviaquiz.setStoreUrl("https://play.google.com/store/apps/details?id=com.pelreza.triviaquiz2015")
            triviaquiz.iconRes = R.drawable.moregames_trivial
            triviaquiz.packageName = "com.pelreza.triviaquiz2015"
            val rich = GameItem()
            rich.slot = 5
            rich.title = "Menjadi Kaya!"
            rich.subtitle = "Tunggu apa lagi buktikan bahwa anda cukup pintar untuk mencapai 1 Milyar!"
            rich.setStoreUrl("https://play.google.com/store/apps/details?id=com.ekatommyriouxos")
            rich.iconRes = R.drawable.moregames_rich
            rich.packageName = "com.ekatommyriouxos"
            val physics = GameItem()
            physics.slot = 6
            physics.title = "Percobaan Fisika"
            physics.subtitle = "Game fisika yang menyenangkan! Jangan sampai ketinggalan!"
            physics.setStoreUrl("https://play.google.com/store/apps/details?id=com.pelreza.physics")
            physics.iconRes = R.drawable.moregames_physics
            physics.packageName = "com.pelreza.physics"
            val capitals = GameItem()
            capitals.slot = 7
            capitals.title = "Kuis Ibu Kota"
            capitals.subtitle = "Apakah Anda tahu semua nama ibukota?"
            capitals.setStoreUrl("https://play.google.com/store/apps/details?id=com.pelreza.geoquiz")
            capitals.iconRes = R.drawable.moregames_capitals
            capitals.packageName = "com.pelreza.geoquiz"
            val flags = GameItem()
            flags.slot = 8
            flags.title = "Kuis Bendera"
            flags.subtitle = "Apakah Anda tahu semua bendera di dunia?"
            flags.setStoreUrl("https://play.google.com/store/apps/details?id=com.pelreza.geoquizflags")
            flags.iconRes = R.drawable.moregames_flags
            flags.packageName = "com.pelreza.geoquizflags"
            allGames.add(kremala)
            allGames.add(eureka)
            allGames.add(factor)
            allGames.add(triviaquiz)
            allGames.add(rich)
            allGames.add(physics)
            allGames.add(capitals)
            allGames.add(flags)
        } else {
            // Every other language code, including unrecognized ones, takes the shared eight-entry
            // list built by the helper.
            addEnglishAndEuropeanGames(allGames)
        }
        // The word search entry is appended for every non-Greek list as slot 9, after the slot 1
        // to 8 entries.
        if (language != "el") {
            val wordsearch = GameItem()
            wordsearch.slot = 9
            wordsearch.subtitle = "A fun and educational Word Search Game."
            wordsearch.title = "Word Search"
            // These are separate ifs rather than else-if. Since language holds a single code, at
            // most one of them matches, and any other code keeps the English text set above.
            if (language == "de") {
                wordsearch.title = "Bildende Wortsuche"
                wordsearch.subtitle = "Das beste Wortsuchen Spiel auf dem Markt!"
            }
            if (language == "fr") {
                wordsearch.title = "Recherche de mots éducatifs"
                wordsearch.subtitle = "Le meilleur jeu de recherche de mots. Ne le manquez pas."
            }
            if (language == "es") {
                wordsearch.title = "Sopa de Letras"
                wordsearch.subtitle = "El mejor juego de Sopa de Letras disponible."
            }
            if (language == "in") {
                wordsearch.title = "Cari Kata Pendidikan"
                wordsearch.subtitle = "Game Mencari Kata Terbaik ada di sana!"
            }
            wordsearch.setStoreUrl("https://play.google.com/store/apps/details?id=com.pelreza.kryptoleksa")
            wordsearch.iconRes = R.drawable.moregames_kryptoleksa
            wordsearch.packageName = "com.pelreza.kryptoleksa"
            allGames.add(wordsearch)
        }
        // Not installed games of the first and second slot go to the top, the rest are shuffled
        val freeGames = ArrayList<GameItem>()
        // Receives every uninstalled game not pinned to the first slot, so that the second pass
        // can split them.
        val notInstalledGames = ArrayList<GameItem>()
        // Uninstalled games pinned to neither slot; after shuffling and adding the pins at the
        // front, this list is the return value.
        val shuffledGames = ArrayList<GameItem>()
        var i = 0
        val allGamesSize = allGames.size
        // First pass. Entries that InstalledAppChecker reports installed are dropped here and
        // never reach any list. An uninstalled entry whose slot equals greekFirstSlot goes into
        // freeGames, which holds the pinned games in display order.
        while (i < allGamesSize) {
            val app = allGames[i]
            val packageName = app.packageName
            if (!InstalledAppChecker.isAppInstalled(this, packageName)) {
                //the app is not installed
                val slot = app.slot
                if (slot == greekFirstSlot) {
                    Log.d("Εκατομμυριούχος", "MoreGames: ΔΕΝ ΕΧΕΙ πρώτο παιχνιδι " + app.title!!)
                    // Inserting at index 0 keeps the first-slot game ahead of the second-slot
                    // game, even though the second one is added later.
                    freeGames.add(0, app)
                } else {
                    notInstalledGames.add(app)
                }
            }
            i++
        }
        // Second pass over the uninstalled remainder. The entry matching greekSecondSlot joins
        // freeGames, and every other entry goes to shuffledGames.
        i = 0
        val notInstalledGamesSize = notInstalledGames.size
        while (i < notInstalledGamesSize) {
            val app = notInstalledGames[i]
            val packageName = app.packageName
            if (!InstalledAppChecker.isAppInstalled(this, packageName)) {
                //the app is not installed
                val slot = app.slot
                if (slot == greekSecondSlot) {
                    Log.d("Κρυπτόλεξα", "MoreGames: ΔΕΝ ΕΧΕΙ δεύτερο παιχνιδι " + app.title!!)
                    // If the first-slot game was installed, or no entry had that slot, freeGames
                    // is still empty and the second-slot game becomes the head. Calling add(1,
                    // ...) on an empty list would throw IndexOutOfBoundsException.
                    if (freeGames.isEmpty()) {
                        Log.d(
                            "Κρυπτόλεξα",
                            "MoreGames: Η πρώτη θέση ήταν κενή"
                        )
                        freeGames.add(0, app)
                    } else {
                        freeGames.add(1, app)
                    }
                } else {
                    //not installed .Add in arraylist
                    shuffledGames.add(app)
                }
            }
            i++
        }
        // Only unpinned games are shuffled, so each build produces a new order below the pinned
        // entries.
        Collections.shuffle(shuffledGames)
        // Worked example: for "en" with slots 1 and 2 and nothing installed, freeGames is [slot 1,
        // slot 2]. The seven entries with slots 3 to 9 are shuffled, and the result is slot 1,
        // slot 2, then the shuffle. If the slot 1 game is installed, freeGames is [slot 2], and
        // only that game is pinned.
        if (!freeGames.isEmpty()) {
            shuffledGames.add(0, freeGames.get(0))
        }
        // If both pin numbers are equal, the second pass never sees that game because the first
        // pass already took it. freeGames then holds one entry, and only index 0 is filled.
        if (freeGames.size == 2) {
            shuffledGames.add(1, freeGames.get(1))
        }
        // The list is empty when every entry is installed, and the ListView then shows no rows.
        return shuffledGames
    }

    /**
     * Looks up the banner in the moregames layout, so it must run after setContentView, and loads
     * a single ad request into it.
     */
    fun loadAdView() {
        adView = findViewById<View>(R.id.adView) as AdView
        if (adView != null) {
            val adRequest =
                AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build()
            adView!!.loadAd(adRequest)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Order matters here. The content view must be set before loadAdView and the list lookup, the
     * slot fields and language before buildGameList, and games before the adapter and click
     * listener that read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.moregames)
        analytics = FirebaseAnalytics.getInstance(this)
        // Missing extras fall back to 1 and 2, which are the first two slots of every language's
        // list.
        greekFirstSlot = intent.getIntExtra("first_el", 1)
        greekSecondSlot = intent.getIntExtra("second_el", 2)
        englishFirstSlot = intent.getIntExtra("first_en", 1)
        englishSecondSlot = intent.getIntExtra("second_en", 2)
        language = resources.getString(R.string.device_language)
        // Non-Greek devices use the English slot extras by copying them into the Greek fields that
        // buildGameList reads.
        if (language != "el") {
            greekFirstSlot = englishFirstSlot
            greekSecondSlot = englishSecondSlot
        }
        loadAdView()
        gameList = findViewById(R.id.lv)
        games = buildGameList()
        gameList!!.setAdapter(GameAdapter(this, R.layout.game_item, games!!))
        // A single Bundle is shared by all taps. putString replaces the GAME value each time, so
        // each logged event carries the title of the row just tapped.
        val bundle = Bundle()
        gameList!!.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                val gameTitle = games!!.get(pos).title
                val intent = Intent(Intent.ACTION_VIEW)
                bundle.putString("GAME", gameTitle)
                analytics!!.logEvent("MORE_GAMES", bundle)
                // The market-scheme link is built from the entry's packageName. A null packageName
                // would throw here because of the non-null assertion.
                intent.data =
                    Uri.parse("market://details?id=" + games!!.get(pos).packageName!!)
                // A device without a store app has nothing to open the link with.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.w("MoreGames", "No store app for " + intent.data, e)
                }
            }
        })
    }

    /**
     * Adapter over the same list as games, so its row positions match the indexes the click
     * handler uses.
     */
    private inner class GameAdapter(
        context: Context,
        resource: Int,
        private val items: ArrayList<GameItem>
    ) : ArrayAdapter<GameItem>(context, resource, items) {
        /**
         * Inflates a new game_item row on each call and fills the icon, title and subtitle from
         * the entry at that position. Entries left with a null subtitle show empty text.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val li = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Because the root is null, the XML root's layout attributes are not applied, and the
            // ListView supplies the row's layout parameters.
            val v = li.inflate(R.layout.game_item, null)!!
            val titleView = v.findViewById<View>(R.id.title) as TextView
            val subView = v.findViewById<View>(R.id.subtitle) as TextView
            val iconView = v.findViewById<View>(R.id.icon) as ImageView
            iconView.setImageResource(items.get(position).iconRes)
            titleView.text = items.get(position).title
            subView.text = items.get(position).subtitle
            return v
        }
    }

    /**
     * Mutable holder for one list entry. title and subtitle are shown in the row, slot is compared
     * with the pinned slot numbers, packageName feeds the installed check and the store link, and
     * iconRes is the drawable resource id set on the row icon.
     */
    class GameItem {
        var title: String? = null
        var subtitle: String? = null
        fun setStoreUrl(url: String?) {}
        var iconRes = 0
        var packageName: String? = null
        /**
         * The default of 0 matches neither pin unless an extra sets a pin slot to 0. Every entry
         * built in this class assigns a slot of 1 or more.
         */
        var slot = 0
    }
}

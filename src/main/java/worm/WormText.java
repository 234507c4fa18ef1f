/*
 * Supplies the game's on-screen strings in five languages from one static table, picked first by a
 * language constant and then by a text constant. getText returns one cell of that table.
 * getPhoneLanguage turns the device locale property into a language constant. getLanguages builds
 * the labels for a language choice list, and its first label comes from getText with the current
 * LANGUAGE. LANGUAGE and SAVEDLANGUAGE are public static state that callers read and write.
 */
package worm;

public class WormText {
    /**
     * The text indices run from 0 to 31, and each one is the position of its string inside every
     * language row of Texts. A new entry therefore needs a string at the same position in all five
     * rows. For example, SCORE (14) with ENGLISH (1) gives "Score:".
     */
    public static final int CMD_OK = 0;
    public static final int CMD_BACK = 1;
    public static final int CMD_CLEAR = 2;
    public static final int CMD_SAVE = 3;
    public static final int CMD_INFO = 4;
    public static final int CMD_EXIT = 5;
    public static final int CMD_HELP = 6;
    public static final int CMD_PLAY = 7;
    public static final int CMD_QUIT = 8;
    public static final int CMD_SEND = 9;
    public static final int CMD_LANGUAGE = 10;
    public static final int CMD_AUTO = 11;
    public static final int CMD_NEW_GAME = 12;
    public static final int LIVES = 13;
    public static final int SCORE = 14;
    public static final int SAVE_SCORE = 15;
    public static final int GAME_OVER = 16;
    public static final int FINAL_SCORE = 17;
    public static final int HIGH_SCORE = 18;
    public static final int NEW_HIGH_SCORE = 19;
    public static final int NEW_WORM_H_SCORE = 20;
    public static final int START_PAUSE = 21;
    public static final int DIRECTION = 22;
    public static final int LEFT_RIGHT = 23;
    public static final int NAME = 24;
    public static final int NUMBER = 25;
    public static final int TEXT = 26;
    public static final int SMS_MESSAGE = 27;
    public static final int MESSAGE_SEND = 28;
    public static final int MESSAGE_NOT_SEND = 29;
    public static final int SEND_HIGHSCORE = 30;
    public static final int TO_A_FRIEND = 31;

    /**
     * GERMAN through ITALIAN (0 to 4) are the row positions in Texts. AUTO (-1) is not a row, so
     * passing it to getText as the language throws ArrayIndexOutOfBoundsException.
     */
    public static final int AUTO = -1;
    public static final int GERMAN = 0;
    public static final int ENGLISH = 1;
    public static final int SPANISH = 2;
    public static final int FRENCH = 3;
    public static final int ITALIAN = 4;

	/**
	 * Read as a row index by getLanguages, so it must hold 0 to 4 whenever that method runs. It
	 * starts at 0, which is GERMAN, until something assigns it.
	 */
	public static int LANGUAGE;
	/**
	 * Starts at 0 like LANGUAGE, and this class neither reads nor writes it.
	 */
	public static int SAVEDLANGUAGE;

	/**
	 * The rows follow the order GERMAN to ITALIAN, and each row holds 32 strings in text-index
	 * order. Only position selects a string, so moving an entry in one row changes what every
	 * lookup at that index returns. Leading spaces and trailing ": " are part of the shown text.
	 */
	private static String[][] Texts =
	{
		{
			"Ok",					// 0
			"Zurück",				// 1
			"Löschen",				// 2
			"Speichern",			// 3
			"Info",					// 4
			"Beenden",				// 5
			"Hilfe",				// 6
			"Spielen",				// 7
			"Beenden",				// 8
			"Senden",				// 9
			"Sprache",				// 10
			"Automatisch",			// 11
			"Neue Spiel",			// 12
			" Leben:",				// 13
			"Score:",				// 14
			"Punktzahl speichern: ",	// 15
			"     GAME OVER",		// 16
			"Punktzahl: ",			// 17
			"High Score",			// 18
			"Neue High Score",		// 19
			"Neue Worm High Score",	// 20
			"Start/Pause",			// 21
			"Richtung",				// 22
			"Links/Rechts",			// 23
			"Name: ",				// 24
			"Nummer",				// 25
			"Text",					// 26
			"SMS Nachricht",		// 27
			"Nachricht geschickt!",	// 28
			"Nachricht nicht geschickt!", // 29
			"High Score verschicken: ",	// 30
			"an einen Freund"			// 31
		},
		{
			"Ok",					// 0
			"Back",					// 1
			"Clear",				// 2
			"Save",					// 3
			"Info",					// 4
			"Exit",					// 5
			"Help",					// 6
			"Play",					// 7
			"Quit",					// 8
			"Send",					// 9
			"Language",				// 10
			"Automatic",			// 11
			"New game",				// 12
			" Lives:",				// 13
			"Score:",				// 14
			"Save score: ",			// 15
			"     GAME OVER",		// 16
			"Final score: ",		// 17
			"High score",			// 18
			"New high score",		// 19
			"New Worm high score",	// 20
			"Start/Pause",			// 21
			"Direction",			// 22
			"Left/Right",			// 23
			"Name: ",				// 24
			"Number",				// 25
			"Text",					// 26
			"SMS message",			// 27
			"Message sent!",		// 28
			"Message not sent!",	// 29
			"Send high score: ",	// 30
			"to a friend"			// 31
		},
		{
			"Ok",					// 0
			"Atras",				// 1
			"Borrar",				// 2
			"Salvar",				// 3
			"Info",					// 4
			"Salir",				// 5
			"Ayuda",				// 6
			"Jugar",				// 7
			"Salir",				// 8
			"Enviar",				// 9
			"Idioma",				// 10
			"Automático",			// 11
			"Juego Nuevo",			// 12
			" Vidas:",				// 13
			"Score:",				// 14
			"Salvar score: ",		// 15
			"     GAME OVER",		// 16
			"Score final: ",		// 17
			"Score máximo",			// 18
			"Nuevo score máximo",	// 19
			"Nuevo Worm Score máximo",// 20
			"Empezar/Pausa",		// 21
			"Direccion",			// 22
			"Izquierda/Derecha",	// 23
			"Nombre: ",				// 24
			"Numero",				// 25
			"Texto",				// 26
			"SMS mensaje",			// 27
			"Mensaje enviado!",		// 28
			"Mensaje no enviado!",	// 29
			"Mandar Score maximo: ",// 30
			"a un amigo"			// 31
		},
		{
			"Ok",					// 0
			"Retour",				// 1
			"Effacer",				// 2
			"Sauvegarder",			// 3
			"Info",					// 4
			"Quitter",				// 5
			"Aide",					// 6
			"Jouer",				// 7
			"Quitter",				// 8
			"Envoyer",				// 9
			"Langage",				// 10
			"Automatique",			// 11
			"Nouveau jeu",			// 12
			" Vies:",				// 13
			"Score:",				// 14
			"Sauvegarder score: ",	// 15
			"    Jeu terminé",		// 16
			"Score final: ",		// 17
			"Plus haut score",		// 18
			"Nouveau plus haut score",	// 19
			"Nouveau plus haut score de Worm",	// 20
			"Début/Pause",			// 21
			"Direction",			// 22
			"Gauche/Droite",		// 23
			"Nom: ",				// 24
			"Nombre",				// 25
			"Texte",				// 26
			"Message SMS",			// 27
			"Message envoyé!",		// 28
			"Message non envoyé!",	// 29
			"Envoyer le plus haut score: ",// 30
			"À un ami"			    // 31
		},
		{
			"Ok",					// 0
			"Indietro",				// 1
			"Cancella",				// 2
			"Salva",				// 3
			"Info",					// 4
			"Esci",					// 5
			"Aiuta",				// 6
			"Gioca",				// 7
			"Esci",					// 8
			"Invia",				// 9
			"Lingua",				// 10
			"Automatico",			// 11
			"Nuovo Gioco",			// 12
			" Vite:",				// 13
			"Punti:",				// 14
			"Salva punteggio: ",	// 15
			"     GAME OVER",		// 16
			"Punteggio finale: ",	// 17
			"Punteggio più alto",	// 18
			"Nuovo punteggio più alto",	// 19
			"Nuovo punteggio più alto a Worm",	// 20
			"Inizia/Pausa",			// 21
			"Direzione",			// 22
			"Sinistra/Destra",		// 23
			"Nome: ",				// 24
			"Numero",				// 25
			"Testo",				// 26
			"Messaggio SMS",		// 27
			"Messaggio inviato!",			// 28
			"Messaggio non inviato!",		// 29
			"Invia punteggio più alto: ",	// 30
			"ad un amico"			// 31
		}
	};
			
    /**
     * Returns six labels. Position 0 is the word for automatic in the current LANGUAGE, and
     * positions 1 to 5 are the language names in the order GERMAN to ITALIAN. A chosen position
     * minus one gives the matching constant: "Espanol" at 3 gives 2, which is SPANISH, and
     * position 0 gives -1, which is AUTO.
     */
    static String[] getLanguages() {
         // A fresh array is built on each call, so the first label follows the current value of
         // LANGUAGE.
         return new String[] {
		 	getText(LANGUAGE, WormText.CMD_AUTO),
		 	"Deutsch",
		 	"English",
		 	"Espanol",
		 	"Francé",
		 	"Italiano"
	 	};
    }

	/**
	 * Only the start of the locale string is checked, so "de-CH" and "de" both give GERMAN.
	 * startsWith is case-sensitive, so "DE" falls through to ENGLISH. A null locale or an unknown
	 * one also gives ENGLISH, so this method never returns AUTO.
	 */
	static int getPhoneLanguage() {
		// Java ME devices report their locale through this system property, and it can be absent,
		// which makes the value null.
		String loc = System.getProperty("microedition.locale");

		if (loc == null)
			return ENGLISH;
		else if (loc.startsWith("de"))
			return GERMAN;
	 	else if (loc.startsWith("en"))
		 	return ENGLISH;
		else if (loc.startsWith("es"))
			return SPANISH;
		else if (loc.startsWith("fr"))
			return FRENCH;
		else if (loc.startsWith("it"))
			return ITALIAN;
		else
			return ENGLISH;
	}

    /**
     * There is no bounds check, so language must be 0 to 4 and idx must be 0 to 31. For example,
     * getText(FRENCH, GAME_OVER) reads Texts[3][16], which is "    Jeu terminé".
     */
    static String getText(int language, int idx) {
        return Texts[language][idx];
    }

}

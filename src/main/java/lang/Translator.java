/*
 * Looks up English game text by string key. The constructor stores the game and debugger
 * references and fills a hash map once, and getTranslation reads from that map afterwards. Keys
 * are grouped by speaker prefix (friend1_ or enemy1_), and generic instructions have no prefix.
 * Both speakers keep their own copies of the arithmetic words and number words. A key that was
 * never put in the map comes back as an empty string, so callers never receive null.
 */
package lang;

import debug.Debugger;

import graphics.Game;

import java.util.HashMap;
import java.util.Map;

public class Translator {
    Game game;
    Debugger debugger;

    /**
     * Declared as a raw Map, but only String keys and String values are put into it, so every
     * value read back is a String.
     */
    private Map translationMap;

	public boolean inUse;


    /**
     * The map is built before the constructor returns, so getTranslation can be called on any
     * constructed instance.
     */
    public Translator(Game game, Debugger debugger) {
        this.game = game;
        this.debugger = debugger;
        initializeTranslationMap();
    }

    // Returns the text for the key, or an empty string if the key is unknown
    public String getTranslation(String key){
        // For a missing key, get returns null, and String.valueOf turns that null into the text
        // "null". The comparison with that literal then sends the lookup to the empty-string
        // branch.
        String tmpString = String.valueOf(translationMap.get(key));
        if(tmpString!="null"){
            return tmpString;
        }
        else{
            return "";
        }
    }
    private void initializeTranslationMap() {

		// Each key below is put once, and a repeated put with the same key would replace the
		// earlier value.
		translationMap = new HashMap<String, String>();
		//Friend 1
//instr
		translationMap.put("friend1_youChose","You chose");
		translationMap.put("friend1_youHaveMore","You have the most");
		translationMap.put("friend1_youHaveLess","You have the least");
		translationMap.put("friend1_andYouGet","And you take");
		translationMap.put("friend1_landedOnTrap","You've landed on a trap!");

//operations
		translationMap.put("friend1_plus","plus");
		translationMap.put("friend1_minus","minus");
		translationMap.put("friend1_equals","equals");

		//removing
		translationMap.put("friend1_hereAre","Here are");
		translationMap.put("friend1_iTakeAway","I take away");
		translationMap.put("friend1_leaving","Leaving : ");

//numbers
		translationMap.put("friend1_one","one");
		translationMap.put("friend1_two","two");
		translationMap.put("friend1_three","three");
		translationMap.put("friend1_four","four");
		translationMap.put("friend1_five","five");
		translationMap.put("friend1_six","six");
		translationMap.put("friend1_seven","seven");
		translationMap.put("friend1_eight","eight");
		translationMap.put("friend1_nine","nine");
		translationMap.put("friend1_ten","ten");
		translationMap.put("friend1_zero","zero");

//multi digits
		  translationMap.put("friend1_counting_one","one");
		  translationMap.put("friend1_counting_two","two");
		  translationMap.put("friend1_counting_three","three");
		  translationMap.put("friend1_counting_four","four");
		  translationMap.put("friend1_counting_five","five");
		  translationMap.put("friend1_counting_six","six");
		  translationMap.put("friend1_counting_seven","seven");
		  translationMap.put("friend1_counting_eight","eight");


//Enemy 1
		translationMap.put("enemy1_wellSee","We'll see who moves the furtherest");
		translationMap.put("enemy1_andITake","And I take");
		translationMap.put("enemy1_iTake","I take");
		translationMap.put("enemy1_iWentTheFurtherest","I moved the furtherest");
		translationMap.put("enemy1_youWentTheFurtherest","You went the furtherest");
		translationMap.put("enemy1_moveMeForward","And now make me move forward");
		translationMap.put("enemy1_youSentMeBack","You made me go back!");
		translationMap.put("enemy1_youHaveToGoBack","Ha ha! You have to go back!");
		translationMap.put("enemy1_iHaveTheMost","I've got the most");
		translationMap.put("enemy1_iHaveTheLeast","I have the least");
		translationMap.put("enemy1_landedOnTrap","Oh no!  A trap!");
translationMap.put("enemy1_iTookTheMost","Ah ha, I took the biggest treasure");


//morale
translationMap.put("enemy1_youreCatchingUp","Uh oh, you're catching up");
translationMap.put("enemy1_imStillAhead","Huh, well I'm still ahead");
translationMap.put("enemy1_iveOvertakenYou","Ha ha, I've taken the lead");
translationMap.put("enemy1_youveOvertakenMe","Oh no, you've got ahead");
translationMap.put("enemy1_youreStillAhead","Hmm, you're still ahead...");
translationMap.put("enemy1_imCatchingUp","Ah ha, I'm catching up on you");
translationMap.put("enemy1_imMilesBehind","Oh no... I'm miles behind!");
translationMap.put("enemy1_imAhead","I'm in the lead");
translationMap.put("enemy1_tryToCatchMe","Try and catch me now!");
translationMap.put("enemy1_justBehind","I'm just behind you");
translationMap.put("enemy1_gettingBehind","Oh no, I'm starting to get behind");

		translationMap.put("enemy1_plus","plus");
		translationMap.put("enemy1_minus","minus");
		translationMap.put("enemy1_equals","equals");

		//removing
		translationMap.put("enemy1_hereAre","Here are");
		translationMap.put("enemy1_iTakeAway","I take away");
		translationMap.put("enemy1_leaving","Leaving : ");

	//numbers
		translationMap.put("enemy1_one","one");
		translationMap.put("enemy1_two","two");
		translationMap.put("enemy1_three","three");
		translationMap.put("enemy1_four","four");
		translationMap.put("enemy1_five","five");
		translationMap.put("enemy1_six","six");
		translationMap.put("enemy1_seven","seven");
		translationMap.put("enemy1_eight","eight");
		translationMap.put("enemy1_nine","nine");
		translationMap.put("enemy1_ten","ten");
		translationMap.put("enemy1_zero","zero");

	//multi digits
	  	translationMap.put("enemy1_counting_one","one");
	  	translationMap.put("enemy1_counting_two","two");
	  	translationMap.put("enemy1_counting_three","three");
	  	translationMap.put("enemy1_counting_four","four");
	  	translationMap.put("enemy1_counting_five","five");
	  	translationMap.put("enemy1_counting_six","six");
	  	translationMap.put("enemy1_counting_seven","seven");
	  	translationMap.put("enemy1_counting_eight","eight");

//Generic insts

	translationMap.put("toContinue", "To continue, click on the button at the top right");
	translationMap.put("chooseSide", "Choose the side you want");
	translationMap.put("chooseQuickly", "Choose quickly!");
	translationMap.put("moveYourCharacter", "Move your character forward");
	translationMap.put("watchOutNewTraps","Watch out! There are new traps!");
	translationMap.put("chooseCharacter","Choose your character");
	translationMap.put("characterLocked","This character is locked");
	translationMap.put("winToUnlock","You have to win more games to unlock it");
	// This entry maps to an empty string, so getTranslation returns the same result for it as for
	// an absent key.
	translationMap.put("unlockedCharacter","");
	translationMap.put("chooseTheme","Choose the world you want to play in");
	translationMap.put("gameOver","The game is over");
	translationMap.put("wellDone","Nice work, you won!");
	translationMap.put("badLuck","Bad luck, you lost this time");
	// youHaveWon and gamesOutOf have no edge spaces, unlike the Spanish game-over pieces, so
	// spaces must be added between the parts when joining them with numbers.
	translationMap.put("youHaveWon","You have won");
	translationMap.put("gamesOutOf","games out of");
	translationMap.put("youGetReward","You are allowed to rescue a prisonner. Click below to free him…");
	translationMap.put("hereAreRewards","Here are all the animals you have saved!  You need one of each type to unlock the next character");
	translationMap.put("takeReward","Save the prisonner by clicking on him…");
	translationMap.put("instructions","Well done!  You've unlocked a new character!");
		}
}

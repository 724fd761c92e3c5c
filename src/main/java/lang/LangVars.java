/*
 * Holds the Spanish interface text for the game as public static constants, grouped by screen:
 * theme and character choice, the menu, the game-over screen and the student register. Nothing is
 * computed here, and other code reads each constant by class name, so an instance made by the
 * empty constructor carries no state.
 */
package lang;

public class LangVars {

    //Choices
    public static final String THEME_CHOICE_TITLE = "Escoge el mundo donde quieres jugar";
    public static final String CHARAC_CHOICE_TITLE  = "Escoge tu personaje";
    public static final String LOCKED = "Bloqueado";
    /**
     * Character names follow THEMEnCHARACm, with themes 0 and 1 and six characters each, so the
     * third character of theme 1 is THEME1CHARAC3, "Pepe".
     */
    public static final String THEME0CHARAC1 = "Roque";
    public static final String THEME0CHARAC2 = "Diego";
    public static final String THEME0CHARAC3 = "Paz";
    public static final String THEME0CHARAC4 = "Juan";
    public static final String THEME0CHARAC5 = "Rosa";
    public static final String THEME0CHARAC6 = "Cris";
    public static final String THEME1CHARAC1 = "Jorge";
    public static final String THEME1CHARAC2 = "Carlos";
    public static final String THEME1CHARAC3 = "Pepe";
    public static final String THEME1CHARAC4 = "Manu";
    public static final String THEME1CHARAC5 = "Paco";
    public static final String THEME1CHARAC6 = "Edu";

    //Menu
    public static final String MENU_TITLE = "Menú";
    public static final String MENU_SELECT_OPTION = "Elige una opción:";
    public static final String MENU_CHANGE_STUDENT = "Cambio de estudiante";
    public static final String MENU_QUIT = "Salir del programa";
    public static final String MENU_RETURN = "Volver al juego";

    //Gameover
    public static final String GAMEOVER_GAMEOVER = "El juego ha terminado...";
    public static final String GAMEOVER_WONGAME = "¡Muy bien, has ganado!";
    public static final String GAMEOVER_LOSTGAME = "¡Mala suerte, has perdido!";
    /**
     * These pieces carry their own leading and trailing spaces so they can be joined around counts
     * without extra padding. For example, YOUVEWON + 3 + GAMESOFMULTI + 5 gives "Has ganado 3
     * juegos de 5", and GAMESOFSING holds the singular "juego" form.
     */
    public static final String GAMEOVER_YOUVEWON = "Has ganado ";
    public static final String GAMEOVER_GAMESOFSING = " juego de ";
    public static final String GAMEOVER_GAMESOFMULTI = " juegos de ";
    public static final String GAMEOVER_YOUCANRESCUE = "Ahora ya podrás rescatar a un prisionero, clica abajo para liberarlo.";
    public static final String GAMEOVER_TOPLAYAGAIN = "Para volver a jugar, clica abajo.";

    //Register
    public static final String REG_NEEDTOSELECTTOMODIFY = "Necesitas seleccionar una/un estudiante para modificar su historial";
    public static final String REG_NEEDTOSELECTTOSTART = "Necesitas seleccionar una/un estudiante para la sesión";
    public static final String REG_STUDENTALREADYEXISTS = "Ya existe una/un estudiante con este nombre";
    /**
     * Index 0 is "No" and index 1 is "Sí", so a selected index of 1 reads as yes.
     */
    public static final String[] REG_YES_NO_OPTIONS = {"No", "Sí"};
    public static final String REG_REALLYDELETE = "¿Estás seguro de que quieres eliminar a esta/este estudiante?";
    public static final String REG_LASTSESSION = "Última sesión:";
    public static final String REG_SELECTASTUDENT = "Selecciona una/un estudiante";
    public static final String REG_LASTNAME = "Apellido:";
    public static final String REG_FIRSTNAME = "Nombre:";
    public static final String REG_AGE = "Edad (años):";
    public static final String REG_CLASS = "Clase:";
    public static final String REG_SEX = "Chica/Chico: ";
    public static final String REG_MODIFY = "Modificar";
    public static final String REG_START = "Inicio";
    public static final String REG_QUIT = "Salir del programa";
    public static final String REG_NEWSTUDENT = "Nueva/Nuevo estudiante";
    public static final String REG_ENTER = "Entrar";
    public static final String REG_CANCEL = "Cancelar";
    public static final String REG_DELETE = "Borrar";
    /**
     * The range 1-14 appears only in the label text, and nothing in this class enforces it.
     */
    public static final String REG_STARTLEVEL = "Nivel inicial (1-14):";
    public static final String REG_NEEDTOENTERALLINFO = "Necesita introducir toda la información. El nivel inicial debe asignarse correctamente.";

    /**
     * Every member is static, so this constructor has nothing to set up.
     */
    public LangVars(){
    }
}

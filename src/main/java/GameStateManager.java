import java.awt.Graphics2D;
import java.awt.Point;

public class GameStateManager 
{
	private GameState[] states;
	private final int NUMSTATES = 5;
	/**
	 * These are indexes into states. loadState builds only the first four. Any other index leaves
	 * its slot null, and update and draw skip it.
	 */
	public final int MENUSTATE = 0, PLAYSTATE = 1, TYPESTATE = 2, INSTRUCTSTATE = 3, HIGHSTATE = 4;
	private int currentState;
	private Point score;
	
	public GameStateManager()
	{
		states = new GameState[NUMSTATES];
		currentState = MENUSTATE;
		score = new Point(0, 0);
		loadState(currentState, 0);
	}
	public void update()
	{
		if (states[currentState] != null) states[currentState].update();
	}
	public void loadState(int state, int type)
	{
		if (state == MENUSTATE) states[state] = new MenuState(this);
		else if (state == PLAYSTATE) states[state] = new PlayState(this, type);
		else if (state == INSTRUCTSTATE) states[state] = new InstructionsState(this);
		else if (state == TYPESTATE) states[state] = new TypeState(this);
	}
	/**
	 * The old state is discarded before the new one is built, so every switch starts a fresh
	 * instance. type is passed only to PlayState.
	 */
	public void setState(int state, int type)
	{ 
		unloadState(currentState);
		currentState = state;
		loadState(state, type);
	}
	public void unloadState(int state)
	{
		states[state] = null;
	}
	public void draw(Graphics2D g2d)
	{
		if (states[currentState] != null) states[currentState].draw(g2d);
	}
	public Point getScore(){
		return score;
	}
	/**
	 * Adds to the running totals rather than replacing them. setScore(1, 0) raises x by one.
	 */
	public void setScore(int x, int y){
		score.x += x;
		score.y += y;
	}
	
}

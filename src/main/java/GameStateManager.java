import java.awt.Graphics2D;
import java.awt.Point;

public class GameStateManager 
{
	private GameState[] g;
	private final int NUMSTATES = 5;
	/**
	 * These are indexes into g. loadState builds only the first four. Any other index leaves its
	 * slot null, and update and draw skip it.
	 */
	public final int MENUSTATE = 0, PLAYSTATE = 1, DETSTATE = 2, INSTRUCTSTATE = 3, HIGHSTATE = 4;
	private int currentState;
	private Point score;
	
	public GameStateManager()
	{
		g = new GameState[NUMSTATES];
		currentState = MENUSTATE;
		score = new Point(0, 0);
		loadState(currentState, 0);
	}
	public void update()
	{
		if (g[currentState] != null) g[currentState].update();
	}
	public void loadState(int state, int i)
	{
		if (state == MENUSTATE) g[state] = new MenuState(this);
		else if (state == PLAYSTATE) g[state] = new PlayState(this, i);
		else if (state == INSTRUCTSTATE) g[state] = new InstructionsState(this);
		else if (state == DETSTATE) g[state] = new TypeState(this);
	}
	/**
	 * The old state is discarded before the new one is built, so every switch starts a fresh
	 * instance. i is passed only to PlayState.
	 */
	public void setState(int state, int i)
	{ 
		unloadState(currentState);
		currentState = state;
		loadState(state, i);
	}
	public void unloadState(int state)
	{
		g[state] = null;
	}
	public void draw(Graphics2D g2d)
	{
		if (g[currentState] != null) g[currentState].draw(g2d);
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

import java.awt.Color;
import java.awt.Graphics2D;

public class TypeState implements GameState
{
	GameStateManager gm;

	public TypeState(GameStateManager gsm)
	{
		gm = gsm;
	}
	
	@Override
	public void init() {}

	@Override
	public void update() 
	{
		handleInput();
	}

	@Override
	public void draw(Graphics2D g) 
	{
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 640, 480);
		g.setColor(Color.BLACK);
		g.drawString("Press 1 for single player", 200, 120);
		g.drawString("Press 2 for two player", 200, 180);
	}

	@Override
	public void handleInput() 
	{
		// Both keys start a round. The second argument is 0 for one player and 1 for two.
		if(Input.isPressed(Input.ONE))
		{
			gm.setState(gm.PLAYSTATE, 0);
		}
		
		if(Input.isPressed(Input.TWO))
		{
			gm.setState(gm.PLAYSTATE, 1);
		}
	}

}

/*
 * Main menu: draws a title, a 70% opaque picture and three labels, turning a label red while the
 * mouse is over its box. After the first 10 updates, a mouse press inside a box opens the mode
 * selection screen or the help screen, or ends the program. init, called once by the constructor,
 * loads the image and the font from bundled resources.
 */
import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class MenuState implements GameState
{
	private GameStateManager gm;
	// Font that was loaded
	Font pixelFont;
	private Color drop;
	private final int FRAMES = 900 / 2;
	// Current color of the cycle
	private float[] colCur;
	// Color 1 of the cycle
	private float[] col1 = {0.89f, 0.59f, 0.79f};
	// Color 2 of the cycle
	private float[] col2 = {0f, 0.56f, 0.94f};
	// Keeps track of time
	private int time = 0;
	private	BufferedImage flags;
	
	public MenuState(GameStateManager gsm)
	{
		gm = gsm;
		init();
	}
	@Override
	public void update() 
	{
		
		time++;
		/*
		 * Adds a pause in the beginning so button presses aren't 
		 * interpreted directly after initialization
		 */
		if (time > 10)
			handleInput();
	}

	@Override
	public void draw(Graphics2D g) 
	{
		// Fills background with gray
		g.setColor(Color.GRAY); 	
		g.fillRect(0, 0, 640, 480);
		g.setFont(pixelFont);

		// Title
		g.setColor(Color.BLACK);
		// The title size is derived from the current font; pixelFont is set again below so the
		// labels use the 20 point size.
		g.setFont(g.getFont().deriveFont(60f));

		g.drawString("CAPTURE THE FLAG", 90, 60);
		// The composite is saved and restored so only the picture is translucent and later text
		// draws opaque.
		Composite original = g.getComposite();
		Composite translucent = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f);
		g.setComposite(translucent);
		g.drawImage(flags, null, 170, 100);
		g.setComposite(original);
		g.setFont(pixelFont);
		// These hover boxes match the click boxes in handleInput one for one; change both together
		// or the highlight and the action disagree.
		if (Input.getMouseX() > 280 && Input.getMouseX() < 330 && Input.getMouseY() > 105 && Input.getMouseY() < 125)
			g.setColor(Color.RED);
		else
			g.setColor(Color.BLACK);
		g.drawString("PLAY", 280, 100);
		if (Input.getMouseX() > 265 && Input.getMouseX() < 345 && Input.getMouseY() > 155 && Input.getMouseY() < 175)
			g.setColor(Color.RED);
		else
			g.setColor(Color.BLACK);
		g.drawString("HELP", 280, 150);
		if (Input.getMouseX() > 240 && Input.getMouseX() < 378 && Input.getMouseY() > 205 && Input.getMouseY() < 225)
			g.setColor(Color.RED);
		else
			g.setColor(Color.BLACK);
		g.drawString("QUIT", 280, 200);
		
	}

	@Override
	public void init() 
	{
		try {
			flags = ImageIO.read(getClass().getResource("/ctf.png"));
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// Creates font from file
		try (InputStream in = getClass().getResourceAsStream("/YoungShark.ttf")) {
			pixelFont = Font.createFont(Font.TRUETYPE_FONT, in);
			pixelFont = pixelFont.deriveFont(20f);
			pixelFont = pixelFont.deriveFont(Font.BOLD);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void handleInput() 
	{
		if (Input.mousePressed())
		{
			// Passes type 0, which GameStateManager hands only to PlayState, so it has no effect
			// here.
			if (Input.getMouseX() > 280 && Input.getMouseX() < 330 && Input.getMouseY() > 105 && Input.getMouseY() < 125)
				gm.setState(gm.TYPESTATE, 0);
			else if (Input.getMouseX() > 265 && Input.getMouseX() < 345 && Input.getMouseY() > 155 && Input.getMouseY() < 175)
				gm.setState(gm.INSTRUCTSTATE, 0);
			else if (Input.getMouseX() > 240 && Input.getMouseX() < 378 && Input.getMouseY() > 205 && Input.getMouseY() < 225)
			{
				// Ends the JVM at once, without returning to the caller.
				System.exit(0);
			}
		}
	}
}

/*
 * Help screen: draws fixed black text on a gray background in a font loaded from a bundled file,
 * and goes back to the menu when the mouse is pressed. update counts frames and ignores input for
 * the first 10, since each visit builds a fresh instance with time 0.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.InputStream;

public class InstructionsState implements GameState
{
	private GameStateManager gsm;
	Font pixelFont;
	private BufferedImage img;
	
	int time;
	public InstructionsState(GameStateManager gm)
	{
		gsm = gm;
		init();
	}
	public void update() 
	{
		time++;
		if (time > 10)
			handleInput();
	}
	public void draw(Graphics2D g) 
	{
		g.setColor(Color.GRAY); 	
		g.fillRect(0, 0, 640, 480);

		g.setFont(pixelFont);

		// Drawing through a copy keeps the translates off the caller's Graphics; the second
		// translate adds 20, so the last four lines land 40 pixels below their given y values and
		// 40 pixels left.
		Graphics2D gg = (Graphics2D) g.create();
		gg.setColor(Color.BLACK);
		gg.translate(-40, 20);
		gg.drawString("THE GOAL OF THE GAME IS TO SURVIVE AS LONG AS POSSIBLE AND GET THE HIGHEST SCORE", 60, 240);
		gg.drawString("TO ACCUMULATE SCORE KILL ENEMIES AND MOVE TO THE RIGHT", 60, 260);
		gg.drawString("ON THE TOP LEFT IS YOUR HEALTH AND ON THE TOP RIGHT IS YOUR AMMO IN THE CURRENT CLIP", 60, 280);
		gg.drawString("AT THE BOTTON, YOUR WEAPONS APPEAR IN BOXES WHICH CORRSEPOND TO THE NUMBER KEYS", 60, 300);
		gg.drawString("CHESTS CONTAIN NEW, MORE POWERFUL WEAPONS", 60, 320);
		gg.drawString("CONTROLS", 80, 340);
		gg.translate(0, 20);
		gg.drawString("Q - UNLOCK CHEST    R - RELOAD       W - PLACE FIRE (REGENS HEALTH)", 80, 340);
		gg.drawString("A - MOVE LEFT   D - MOVE RIGHT      1-9 - SELECT WEAPON", 80, 360);
		gg.drawString("SCROLL WHEEL - SWITCH WEAPONS         CLICK - SHOOT", 80, 380);
		gg.drawString("CLICK TO RETURN", 80, 400);
		gg.dispose();
		
	}
	public void init() 
	{
		// Creates font from file
		try (InputStream in = getClass().getResourceAsStream("/YoungShark.ttf")) {
			pixelFont = Font.createFont(Font.TRUETYPE_FONT, in);
			pixelFont = pixelFont.deriveFont(14f);
			pixelFont = pixelFont.deriveFont(Font.BOLD);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void handleInput()
	{
		// mousePressed reports a held button, not a single click.
		if (Input.mousePressed())
			gsm.setState(gsm.MENUSTATE, 0);
	}
}

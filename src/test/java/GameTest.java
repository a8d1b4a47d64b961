/*
 * Runs GameStateManager without a window, copying the timer in Game: each tick calls update and
 * then Input.updateKeys. reset clears Input's static state and builds a fresh manager, click and
 * key hold an input for a set number of ticks, and screen renders to a 640 by 480 image so tests
 * can check pixels. Reflection reads the manager's private states array and a round's entities
 * list to reach players. Because Input is static and shared, reset must run before every test, and
 * again inside a test that starts over.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives GameStateManager the way Game does: input first, then update, then Input.updateKeys().
 */
public class GameTest
{
	/**
	 * These match BufferedImage.getRGB on an RGB image, since both include full alpha.
	 */
	private static final int GREY = Color.GRAY.getRGB(), WHITE = Color.WHITE.getRGB();
	private static final int RED = Color.RED.getRGB(), BLUE = Color.BLUE.getRGB();
	private GameStateManager gsm;

	@BeforeEach
	public void reset()
	{
		// New arrays, so keys held in one test never carry into the next.
		Input.keyState = new boolean[16];
		Input.prevKeyState = new boolean[16];
		Input.mousePress = false;
		Input.setFrameLoc(new Point(0, 0));
		Input.setMouseCoord(new Point(0, 0));
		gsm = new GameStateManager();
	}

	/**
	 * Calls updateKeys after update so the states see this tick's key changes before they become
	 * the previous state.
	 */
	private void tick(int n)
	{
		for (int i = 0; i < n; i++)
		{
			gsm.update();
			Input.updateKeys();
		}
	}

	private void click(int x, int y, int ticks)
	{
		Input.setMouseCoord(new Point(x, y));
		Input.setMousePress(true);
		tick(ticks);
		Input.setMousePress(false);
	}

	private void key(int code, int ticks)
	{
		Input.keySet(code, true);
		tick(ticks);
		Input.keySet(code, false);
	}

	/**
	 * Draws the current state as it would appear at that moment, without a frame or repaint.
	 */
	private BufferedImage screen()
	{
		BufferedImage img = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
		gsm.draw(img.createGraphics());
		return img;
	}

	// Whether any black pixel lies in rows y0..y1
	private static boolean black(BufferedImage img, int y0, int y1)
	{
		// Masking off alpha means only pure black counts.
		for (int y = y0; y <= y1; y++)
			for (int x = 0; x < 640; x++)
				if ((img.getRGB(x, y) & 0xFFFFFF) == 0)
					return true;
		return false;
	}

	private static Object field(Object o, String name) throws Exception
	{
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	private PlayState round() throws Exception
	{
		return (PlayState) ((GameState[]) field(gsm, "states"))[gsm.PLAYSTATE];
	}

	@SuppressWarnings("unchecked")
	private static Entity player(PlayState ps, int i) throws Exception
	{
		return ((List<Entity>) field(ps, "entities")).get(i);
	}

	// Mode screen through PLAY, then the key that picks the mode
	private PlayState start(int keyCode) throws Exception
	{
		// A 12-tick click on PLAY, then white at (600, 400) shows the mode screen; one tick of the
		// mode key then shows red at x 200 and blue at x 450.
		click(300, 115, 12);
		assertEquals(WHITE, screen().getRGB(600, 400));
		key(keyCode, 1);
		BufferedImage img = screen();
		assertEquals(RED, img.getRGB(200, 400));
		assertEquals(BLUE, img.getRGB(450, 400));
		return round();
	}

	@Test
	public void menuStartsEitherMode() throws Exception
	{
		assertEquals(GREY, screen().getRGB(600, 400));
		// Key 1 gives type 0 with a CPlayer second; key 2, after a manual reset to the menu, gives
		// type 1 with an HPlayer.
		assertTrue(start(KeyEvent.VK_1).type == 0 && player(round(), 1) instanceof CPlayer);
		reset();
		assertTrue(start(KeyEvent.VK_2).type == 1 && player(round(), 1) instanceof HPlayer);
	}

	@Test
	public void helpOpensInstructionsAndClickReturns()
	{
		click(300, 165, 12);
		BufferedImage img = screen();
		assertEquals(GREY, img.getRGB(600, 460));
		assertFalse(black(img, 10, 60));
		// On the help screen the top rows have no black and the middle rows do; after the return
		// click this flips back.
		assertTrue(black(img, 240, 420));
		click(300, 300, 12);
		img = screen();
		assertTrue(black(img, 10, 60));
		assertFalse(black(img, 240, 420));
	}

	@Test
	public void againstComputerRedMovesThenIsCaughtAndBlueWins() throws Exception
	{
		PlayState ps = start(KeyEvent.VK_1);
		Entity red = player(ps, 0);
		// 120 ticks pass before any movement is checked.
		tick(120);
		// D held: red speeds up to 6 pixels a tick and keeps going
		Input.keySet(KeyEvent.VK_D, true);
		for (int i = 0; i < 40; i++)
		{
			int x = red.getX();
			tick(1);
			assertTrue(red.getX() - x > 0 && red.getX() - x <= 6);
		}
		assertTrue(red.getX() > 250);
		// The computer catches red on its half; red goes home frozen
		for (int i = 0; i < 200 && red.getMovable(); i++)
			tick(1);
		assertTrue(!red.getMovable() && red.getX() == 40 && red.getY() == 230);
		Input.keySet(KeyEvent.VK_D, false);
		for (int i = 0; i < 400 && !ps.over; i++)
			tick(1);
		assertTrue(ps.over && ps.win == 1);
		// Ten more ticks before the score is checked.
		tick(10);
		assertEquals(new Point(0, 1), gsm.getScore());
	}

	@Test
	public void twoPlayersBlueMovesWithArrows() throws Exception
	{
		Entity blue = player(start(KeyEvent.VK_2), 1);
		tick(120);
		key(KeyEvent.VK_LEFT, 20);
		key(KeyEvent.VK_UP, 10);
		assertTrue(blue.getX() < 500 && blue.getY() < 200);
	}

	private static void place(Entity e, int x, int y)
	{
		e.setX(x);
		e.setY(y);
	}

	@Test
	public void rulesOfARound() throws Exception
	{
		PlayState ps = start(KeyEvent.VK_2);
		Entity red = player(ps, 0), blue = player(ps, 1);
		tick(120);
		// Touched on blue's half, red goes home frozen; on red's half, blue does
		place(red, 400, 100);
		place(blue, 405, 100);
		tick(1);
		assertTrue(red.getX() == 40 && red.getY() == 230 && !red.getMovable());
		assertTrue(blue.getX() == 405 && blue.getMovable());
		tick(60);
		place(blue, 200, 100);
		place(red, 205, 100);
		tick(1);
		assertTrue(blue.getX() == 600 && blue.getY() == 230 && !blue.getMovable());
		assertTrue(red.getX() == 205 && red.getMovable());
		// Red's own flag touched outside its circle goes home after 60 ticks
		ps.flag1.setX(200);
		ps.flag1.setY(300);
		place(red, 200, 320);
		tick(60);
		// At 60 ticks the flag is still out; on the next tick it returns to x 64.
		assertEquals(204, ps.flag1.getX());
		tick(1);
		assertEquals(64, ps.flag1.getX());
		// Red takes blue's flag and carries it home: red wins, once
		place(red, 560, 220);
		Input.keySet(KeyEvent.VK_A, true);
		for (int i = 0; i < 150 && !ps.over; i++)
		{
			tick(1);
			assertTrue(ps.flag2Held && Math.abs(ps.flag2.getX() - red.getX()) < 30);
		}
		assertTrue(ps.over && ps.win == 0);
		tick(10);
		assertEquals(new Point(1, 0), gsm.getScore());
	}

	@Test
	public void afterARoundSpaceReplaysTheModeAndAClickReturnsToMenu() throws Exception
	{
		PlayState ps = start(KeyEvent.VK_1);
		// Red's flag at x 540 gives blue the round; Space replays the same type as a new
		// PlayState, and the score carries over to (1, 1) after red wins the next one.
		ps.flag1.setX(540);
		tick(1);
		key(KeyEvent.VK_SPACE, 1);
		PlayState next = round();
		assertTrue(next != ps && next.type == 0 && !next.over);
		assertEquals(new Point(0, 1), gsm.getScore());
		next.flag2.setX(40);
		tick(1);
		click(300, 300, 1);
		assertEquals(GREY, screen().getRGB(600, 400));
		assertEquals(new Point(1, 1), gsm.getScore());
	}
}

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Point;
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
	private static final int GREY = Color.GRAY.getRGB(), WHITE = Color.WHITE.getRGB();
	private static final int RED = Color.RED.getRGB(), BLUE = Color.BLUE.getRGB();
	private GameStateManager gsm;

	@BeforeEach
	public void reset()
	{
		Input.keyState = new boolean[16];
		Input.prevKeyState = new boolean[16];
		Input.mousePress = false;
		Input.setFrameLoc(new Point(0, 0));
		Input.setMouseCoord(new Point(0, 0));
		gsm = new GameStateManager();
	}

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

	private BufferedImage screen()
	{
		BufferedImage img = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
		gsm.draw(img.createGraphics());
		return img;
	}

	// Whether any black pixel lies in rows y0..y1
	private static boolean black(BufferedImage img, int y0, int y1)
	{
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
		return (PlayState) ((GameState[]) field(gsm, "g"))[gsm.PLAYSTATE];
	}

	@SuppressWarnings("unchecked")
	private static Entity player(PlayState ps, int i) throws Exception
	{
		return ((List<Entity>) field(ps, "entities")).get(i);
	}

	// Mode screen through PLAY, then the key that picks the mode
	private PlayState start(int keyCode) throws Exception
	{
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
		assertTrue(start(49).tip == 0 && player(round(), 1) instanceof CPlayer);
		reset();
		assertTrue(start(50).tip == 1 && player(round(), 1) instanceof HPlayer);
	}

	@Test
	public void helpOpensInstructionsAndClickReturns()
	{
		click(300, 165, 12);
		BufferedImage img = screen();
		assertEquals(GREY, img.getRGB(600, 460));
		assertFalse(black(img, 10, 60));
		assertTrue(black(img, 240, 420));
		click(300, 300, 12);
		img = screen();
		assertTrue(black(img, 10, 60));
		assertFalse(black(img, 240, 420));
	}
}

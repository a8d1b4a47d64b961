import java.awt.Dimension;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

/**
 * Entry point. HEIGHT is 640 / 4 * 3 = 480, matching the 640x480 bounds the players and flags
 * clamp to.
 */
public class Frame 
{
	// Frame Size
	private static final int WIDTH = 640, HEIGHT = WIDTH / 4 * 3;
	// Frame Icon Image
	private BufferedImage icon = null;
	// Getter for frame icon
	public BufferedImage getImage()
	{
		return icon;
	}
	// Frame settings
	public static void main(String[] args) 
	{
		JFrame frame = new JFrame("Survive");
		Frame frm = new Frame();
		frame.setSize(new Dimension(WIDTH, HEIGHT));
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setIconImage(frm.getImage());
		// Disables resizing
		frame.setResizable(false);
		// Sets location in center of screen
		frame.setLocationRelativeTo(null);
		// Game gets the JFrame itself.
		frame.add(new Game(frame));
		frame.setVisible(true);
		
	}
}

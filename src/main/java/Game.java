import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * The panel that runs the game. It ticks and redraws the current state 60 times a second.
 */
public class Game extends JPanel
{
	private GameStateManager gsm;
	
	public Game(JFrame frame)
	{
		gsm = new GameStateManager();
		setFocusable(true);
		Timer timer = new Timer(1000 / 60, e ->
		{
			// Mouse position is kept in frame coordinates, as the menu's hover boxes are
			Input.setFrameLoc(frame.getLocationOnScreen());
			Input.setMouseCoord(MouseInfo.getPointerInfo().getLocation());
			gsm.update();
			// After every state has read input
			Input.updateKeys();
			repaint();
		});
		addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				Input.keySet(e.getKeyCode(), true);
			}
			public void keyReleased(KeyEvent e)
			{
				Input.keySet(e.getKeyCode(), false);
			}
		});
		addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				Input.setMousePress(true);
			}
			public void mouseReleased(MouseEvent e)
			{
				Input.setMousePress(false);
			}
		});
		// Starts once the window shows, so the frame has a location on screen
		frame.addWindowListener(new WindowAdapter()
		{
			public void windowOpened(WindowEvent e)
			{
				requestFocusInWindow();
				timer.start();
			}
		});
	}
	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		gsm.draw((Graphics2D) g);
	}
}

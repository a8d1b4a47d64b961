/*
 * Runs one capture-the-flag round on a 640 by 480 field split at x 320 into a red left half and a
 * blue right half. Each update advances a frame counter that drives the countdown, pushes apart
 * colliding entities, lets each player drag the flag it touches, and ends the round when flag2
 * reaches the left zone or flag1 the right zone, reporting the score to the manager. draw reads
 * the same fields (time, wordTrans, over, win, winTrans) to paint the frame. Once over is set,
 * update only fades in the result, and handleInput restarts or leaves.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.util.ArrayList;

public class PlayState implements GameState
{
	GameStateManager gm;
	
	/**
	 * Index 0 is always the HPlayer(0) and index 1 the opponent, and update addresses them by
	 * index, so setType must have filled the list before the first update.
	 */
	private ArrayList<Entity> entities = new ArrayList<Entity>();
	
	Flag flag1;
	Flag flag2;
	
	/**
	 * Recomputed every frame from contact: flag2Held means entity 0 touches flag2, and flag1Held
	 * means entity 1 touches flag1.
	 */
	boolean flag1Held;
	boolean flag2Held;
	
	/**
	 * True while the flag's box overlaps its own home zone (flag1 left, flag2 right), and the
	 * round starts with both flags home.
	 */
	boolean flag1InCircle = true;
	boolean flag2InCircle = true;
	
	boolean over;
	int win; //0 = left, 1 = right
	/**
	 * Alpha of the end message, raised by 0.02 per frame after the round ends until it passes
	 * 0.98.
	 */
	private float winTrans = 0;
	private int time;
	/**
	 * Alpha of the countdown text.
	 */
	private float wordTrans = 1.0f;
	
	private boolean ai;
	int type;
	
	public PlayState(GameStateManager gsm, int type)
	{
		gm = gsm;
		
		this.type = type;
		
		// The type decides the second player: 0 gives a computer CPlayer and any other value a
		// human.
		setType(true, type);
	}
	
	public void init() {}
	
	public void setType(boolean useAi, int type)
	{
			ai = useAi;
			
			//player
			entities.add(new HPlayer(0));
			
			//second player: computer or human
			if(type == 0)
				entities.add(new CPlayer(1));
			else
				entities.add(new HPlayer(1));
			
			
			flag1 = new Flag(0);
			flag2 = new Flag(1);
	}
	
	@Override
	public void update()
	{
		// Re-sent every frame so the opponent always sees the current human player and flag1.
		entities.get(1).setPlayer(entities.get(0));
		entities.get(1).setFlag(flag1);
		
		//keeps everyone from moving during the countdown
		if(time < 60)
			for(Entity e : entities)
				e.setUnmovable();
		
		// Fades by 0.04 per frame and clamps at 0, so a digit shown at full alpha on frame 30 is
		// gone 25 frames later.
		if(time < 150)
		{
			if(wordTrans > 0.04f)
				wordTrans -= 0.04;
			else
				wordTrans = 0;
		}
		if(time == 30 || time == 60 || time == 90 || time == 120)
		{
			wordTrans = 1.0f;
		}
		
		// Incremented after the checks above, so the first update sees time 0.
		time++;
		
		
		handleInput();
		
		if(!over)
		{
			//checks for players bumping into each other
			for(Entity e : entities)
			{
				for(Entity f : entities)
				{
					// The pair test uses a square of side 2 radius and runs for both orders of
					// each pair. A flag holder is always sent back to its previous position and
					// frozen. Otherwise the entity on its own side wins: a team 0 entity at x 200
					// pushes the other back, while a team 1 entity there is pushed back itself. At
					// x exactly 320 neither branch applies.
					if(!e.equals(f))
					{
						if(Math.abs(e.getX() - f.getX()) < e.getRadius()*2 && Math.abs(e.getY() - f.getY()) < e.getRadius()*2)
						{
							if(f.getHolding())
							{
								f.setX(f.getOX());
								f.setY(f.getOY());
								f.setUnmovable();
							}
							else if(e.getX() < 320 && !e.getHolding())
								if(e.getTeam() == 0)
								{
									f.setX(f.getOX());
									f.setY(f.getOY());
									f.setUnmovable();
								}else
								{
									e.setX(e.getOX());
									e.setY(e.getOY());
									e.setUnmovable();
								}
							else if(e.getX() > 320 && !e.getHolding())
								if(e.getTeam() == 1)
								{
									f.setX(f.getOX());
									f.setY(f.getOY());
									f.setUnmovable();
								}else
								{
									e.setX(e.getOX());
									e.setY(e.getOY());
									e.setUnmovable();
								}
						}
					}
				}
			}
			
			// Uses the held state from the previous frame, so a carried flag moves by its
			// carrier's velocity before contact is tested again.
			if(flag2Held)
				flag2.move(entities.get(0).getVelX(), entities.get(0).getVelY());
			
			if(flag1Held)
				flag1.move(entities.get(1).getVelX(), entities.get(1).getVelY());
			
			//picks up a flag when touching it
			if(new Rectangle(entities.get(0).getX() - entities.get(0).getRadius(), 
					entities.get(0).getY() - entities.get(0).getRadius(), 
					entities.get(0).getRadius()*2, entities.get(0).getRadius()*2).intersects(flag2.getBox()))
			{
				// Holding lasts only while the player's square overlaps the flag, so breaking
				// contact drops it.
				flag2Held = true;
				entities.get(0).setHolding(true);
			}
			else
			{
				flag2Held = false;
				entities.get(0).setHolding(false);
			}
			
			if(new Rectangle(entities.get(1).getX() - entities.get(1).getRadius(), 
					entities.get(1).getY() - entities.get(1).getRadius(), 
					entities.get(1).getRadius()*2, entities.get(1).getRadius()*2).intersects(flag1.getBox()))
			{
				flag1Held = true;
				entities.get(1).setHolding(true);
			}
			else
			{
				flag1Held = false;
				entities.get(1).setHolding(false);
			}
			

			if(new Rectangle(20, 175, 100, 100).contains(flag1.getBox()) || new Rectangle(20, 175, 100, 100).intersects(flag1.getBox()))
				flag1InCircle = true;
			else
				flag1InCircle = false;
			
			if(new Rectangle(520, 175, 100, 100).contains(flag2.getBox()) || new Rectangle(520, 175, 100, 100).intersects(flag2.getBox()))
				flag2InCircle = true;
			else
				flag2InCircle = false;
			
			//win for player 1 (red)
			if(new Rectangle(20, 175, 100, 100).contains(flag2.getBox()) || new Rectangle(20, 175, 100, 100).intersects(flag2.getBox2()))
			{
				over = true;
				win = 0;
				
				gm.setScore(1, 0);
			}//(blue)
			if(new Rectangle(520, 175, 100, 100).contains(flag1.getBox()) || new Rectangle(520, 175, 100, 100).intersects(flag1.getBox2()))
			{
				over = true;
				win = 1;
				
				gm.setScore(0, 1);
			}
			
			//return stuff
			if(new Rectangle(entities.get(0).getX() - entities.get(0).getRadius(), 
					entities.get(0).getY() - entities.get(0).getRadius(), 
					entities.get(0).getRadius()*2, entities.get(0).getRadius()*2).intersects(flag1.getBox()) && !flag1InCircle)
				flag1.setReturning(true);
			else
				flag1.setReturning(false);
			
			// A flag returns only while the opposing player touches it outside its home zone.
			if(new Rectangle(entities.get(1).getX() - entities.get(1).getRadius(), 
					entities.get(1).getY() - entities.get(1).getRadius(), 
					entities.get(1).getRadius()*2, entities.get(1).getRadius()*2).intersects(flag2.getBox()) && !flag2InCircle)
				flag2.setReturning(true);
			else
				flag2.setReturning(false);
			
			// Entities and flags move only after every check, so the tests above use last frame's
			// positions.
			for(Entity e : entities)
				e.update();
			
			flag1.update();
			flag2.update();
		}
		else
		{
			//makes win message fade in
			if(winTrans < 0.98f)
				winTrans += 0.02f;
		}
	}
	
	/**
	 * Draws all the things
	 */
	public void draw(Graphics2D g)
	{
		//draw background colours
		g.setColor(Color.WHITE);
		// Red covers x 0 to 317, a black divider 318 to 321, and blue from 322 onward.
		g.fillRect(0, 0, 640, 480);
		g.setColor(Color.RED);
		g.fillRect(0, 0, 318, 480);
		g.setColor(Color.BLACK);
		g.fillRect(318, 0, 4, 480);
		g.setColor(Color.BLUE);
		g.fillRect(322, 0, 640, 480);
		g.setColor(Color.BLACK);
		
		//draw perimeter outline
		g.drawRect(2, 2, 630, 450);
		
		//draw the target zones
		g.setColor(new Color(0, 0, 0, 0.5f));
		
		// A 4 pixel dash of 12 on and 12 off. The stroke stays set for everything drawn after it.
		Stroke stroke = new BasicStroke(4, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, new float[]{12, 12}, 0);
		g.setStroke(stroke);
		
		// These circles match the rectangles tested in update, and the test uses their bounding
		// squares.
		g.drawOval(20, 175, 100, 100);
		g.drawOval(520, 175, 100, 100);
		
		//draw all the players
		for(Entity e : entities)
			e.draw(g);
		
		//draw all flags
		flag1.draw(g);
		flag2.draw(g);
		
		//draws countdown
		Font baseFont = g.getFont();
		g.setFont(baseFont.deriveFont(120f));
		
		g.setColor(new Color(0.0f, 0.0f, 0.0f, wordTrans));
		
		// The digit 3 shows for frames 30 to 59, 2 for 60 to 89, 1 for 90 to 119, and BEGIN! for
		// 120 to 149. Movement is frozen only before frame 60.
		if(time >= 30)
		{
			if(time < 60)
				g.drawString("3", 295, 200);
			else if(time < 90)
				g.drawString("2", 295, 200);
			else if(time < 120)
				g.drawString("1", 295, 200);
			else if(time < 150)
				g.drawString("BEGIN!", 160, 200);
		}
		
		g.setFont(baseFont);
		
		
		//draws the current score
		Font savedFont = g.getFont();
		g.setFont(baseFont.deriveFont(60f));
		
		g.setColor(Color.WHITE);
		g.drawString(gm.getScore().x + "  -  " + gm.getScore().y, 241, 80);
		
		g.setFont(savedFont);
		
		//when the game is over
		if(over)
		{
			//declares winner
			String str = "";
			if(win == 0)
				str = "RED WINS";
			else
				str = "BLUE WINS";
			
			// The int arguments widen to floats, so this is white with alpha winTrans.
			g.setColor(new Color(1, 1, 1, winTrans));
			
			//"WINNER" message
			Font font = g.getFont();
			g.setFont(font.deriveFont(80f));
			g.drawString(str, 165, 200);
			
			g.setFont(font);
			//options
			g.drawString("HIT SPACE TO PLAY AGAIN", 195, 380);
			g.drawString("OR CLICK TO RETURN TO MENU", 180, 420);
		}
	}
	
	@Override
	public void handleInput()
	{
		//winning, click/space to continue
		if(over)
		{
			// Space starts a new round with the same type, so the opponent is kept.
			if(Input.isPressed(Input.SPACE))
			{
				gm.setState(gm.PLAYSTATE, type);
				gm.loadState(gm.PLAYSTATE, type);
			}
			
			if(Input.mousePressed())
			{
				gm.setState(gm.MENUSTATE, type);
				gm.loadState(gm.MENUSTATE, type);
			}
			
		}
	}
}

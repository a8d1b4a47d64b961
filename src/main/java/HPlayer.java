/*
 * Human-controlled player piece: update turns held keys into velocity and, while the piece is
 * movable, moves it clamped to a 640 by 480 field. Team 0 steers with W, A, S and D, and team 1
 * with the arrow keys. setUnmovable freezes it for 60 updates while it fades back in, and draw
 * uses that fade as the dot's alpha.
 */
import java.awt.Color;
import java.awt.Graphics2D;

public class HPlayer implements Entity
{
    private int x;
    private int y;
    private int origX;
    private int origY;
    private int xVel;
    private int yVel;
    private int team;
    private int radius = 10;
    /**
     * Frames left in a freeze; it stays 0 while movable, so the check at the end of update
     * reassigns movable and trans each frame without changing them.
     */
    private int timer;
    private float trans = 1;
    private boolean movable = true;
    private boolean holding;
    
    public HPlayer(int team_)
    {
        team = team_;
        if (team == 0)
        {
            x = 40;
            origX = 40;
            y = 230;
            origY = 230;
        }
        else
        {
            x = 600;
            origX = 600;
            y = 230;
            origY = 230;
        }
    }
    public void draw(Graphics2D g)
    {
        g.setColor(Color.BLACK);
        // The ring is 24 pixels across around the centre and the coloured dot 10, so the dot sits
        // inside the ring.
        g.fillOval(x - radius - 2, y - radius - 2, radius * 2 + 4, radius * 2 + 4);
        if (team == 0)
            g.setColor(new Color(0.8f, 0f, 0f, trans));
        else
            g.setColor(new Color(0f, 0f, 0.8f, trans));
        g.fillOval(x - radius / 2, y - radius / 2, radius, radius);
    }
    public void update()
    {
        // Input is read even while frozen, so velocity keeps building and is applied on the first
        // movable frame.
        handleInput();
        if (movable)
            move(xVel, yVel);
        else
        {
            timer--;
            // Alpha climbs from 0 by 1/90 per frame, reaching about 0.67 after 60 frames, before
            // the check below sets it to 1.
            trans += 1f / 90f;
        }
        if (timer == 0)
        {
            movable = true;
            trans = 1;
        }
    }
    public void init()
    {
        
    }
    public int getRadius()
    {
        return radius;
    }
    public void move(int velX, int velY)
    {
        x += velX;
        y += velY;
        // Keeps the circle on screen: x stays within 10..630 and y within 10..452, the bottom
        // margin being radius*2+8, so y 460 becomes 452.
        if (x - radius < 0)
            x = radius;
        if (y - radius < 0)
            y = radius;
        if (x + radius > 640)
            x = 640 - radius;
        if (y + radius * 2 + 8> 480)
            y = 480 - 8 - radius * 2;
    }
    public int getX()
    {
        return x;
    }
    public int getY()
    {
        return y;
    }
    public int getOX()
    {
        return origX;
    }
    public int getOY()
    {
        return origY;
    }
    public int getTeam()
    {
        return team;
    }
    public void setX(int x_)
    {
        x = x_;
    }
    public void setY(int y_)
    {
        y = y_;
    }
    public int getVelX()
    {
        return xVel;
    }
    public int getVelY()
    {
        return yVel;
    }
    public void setUnmovable()
    {
        movable = false;
        timer = 60;
        trans = 0;
    }
    public boolean getMovable()
    {
        return movable;
    }
    public void handleInput()
    {
        if (team == 0)
        {
            // Each frame a key is held adds 2 up to 6, and the frames without one decay it by 1.
            if (Input.keyState[Input.A])
            {
                // Past -6 the speed is pinned back to -6; decay can leave odd speeds such as -5,
                // which a press takes to -7 for one frame.
                if (xVel > -6)
                    xVel -= 2;
                else
                    xVel = -6;
            }
            else if (Input.keyState[Input.D])
            {
                if (xVel < 6)
                    xVel += 2;
                else
                    xVel = 6;
            }
            else if (xVel < 0)
                xVel++;
            else if (xVel > 0)
                xVel--;
            
            // The axes are handled separately, so diagonals work; W wins over S when both are
            // held, as A does over D.
            if (Input.keyState[Input.W])
            {
                if (yVel > -6)
                    yVel -= 2;
                else
                    yVel = -6;
            }
            else if (Input.keyState[Input.S])
            {
                if (yVel < 6)
                    yVel += 2;
                else
                    yVel = 6;
            }
            else if (yVel < 0)
                yVel++;
            else if (yVel > 0)
                yVel--;
        }
        else
        {
            if (Input.keyState[Input.LEFT])
            {
                if (xVel > -6)
                    xVel -= 2;
            }
            else if (Input.keyState[Input.RIGHT])
            {
                if (xVel < 6)
                    xVel += 2;
            }
            else if (xVel < 0)
                xVel++;
            else if (xVel > 0)
                xVel--;
            
            if (Input.keyState[Input.UP])
            {
                if (yVel > -6)
                    yVel -= 2;
            }
            else if (Input.keyState[Input.DOWN])
            {
                if (yVel < 6)
                    yVel += 2;
            }
            else if (yVel < 0)
                yVel++;
            else if (yVel > 0)
                yVel--;
        }
    }
    public boolean getHolding()
    {
        return holding;
    }
    public void setHolding(boolean bool)
    {
        holding = bool;
    }
    /**
     * Accepts the opponent and flag links but ignores them, since this piece steers from keys
     * alone.
     */
    public void setPlayer(Entity player)
    {
        
    }
    public void setFlag(Flag flag)
    {
        
    }
}

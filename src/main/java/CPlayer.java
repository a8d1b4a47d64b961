import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Computer-controlled player. Each frame it picks a target: its own flag's grab point, a fixed
 * carry point when holding, or the opponent when defending. It steers by changing velocity in
 * steps of 2, clamped near ±6.
 */
public class CPlayer implements Entity
{
    // Value on the x axis
    private int x;
    // Value on the y axis
    private int y;
    // Original x value
    private int origX;
    // Original y value
    private int origY;
    // x velocity
    private int xVel;
    // y velocity
    private int yVel;
    private int xVelH;
    private int yVelH;
    // Team number
    private int team;
    // Collision radius
    private int radius = 10;
    // Frames left until the player can move again
    private int timer;
    // Transparency on the screen 1 is opaque, 0 is invisible
    private float trans = 1;
    // Whether the player can move
    private boolean movable = true;
    /**
     * Whether this player carries a flag. It decides which target updateAI picks.
     */
    private boolean holding;
    // The other player
    private Entity opp;
    // The target x value for the player
    private int xTar;
    // The target y value for the player
    private int yTar;
    // The flag
    private Flag flg;
    
    /**
     * Team 0 spawns at (40, 230) and any other team at (600, 230). origX and origY keep that spawn
     * for getOX and getOY.
     */
    public CPlayer(int team_)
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
        // The black ring is 2 pixels wider than the radius on each side. For radius 10 it is a
        // 24-pixel circle starting at x - 12.
        g.fillOval(x - radius - 2, y - radius - 2, radius * 2 + 4, radius * 2 + 4);
        if (team == 0)
            g.setColor(new Color(0.8f, 0f, 0f, trans));
        else
            g.setColor(new Color(0f, 0f, 0.8f, trans));
        // The coloured dot is only radius wide, which is half the collision diameter. It fades in
        // through trans.
        g.fillOval(x - radius / 2, y - radius / 2, radius, radius);
        g.setColor(Color.WHITE);
    }
    public void update()
    {
        // AI runs before move, so a new velocity takes effect in the same frame.
        if (movable)
        {
            updateAI();
            move(xVel, yVel);
        }
        else
        {
            // While frozen, timer counts down from 60 and trans rises by 1/90 per frame. It is
            // set back to 1 when movement returns at timer 0.
            timer--;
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
    /**
     * Keeps x in [radius, 640 - radius] and y in [radius, 480 - 8 - 2 * radius]. For radius 10
     * that is x 10..630 and y 10..452.
     */
    public void move(int velX, int velY)
    {
        x += velX;
        y += velY;
        if (x - radius < 0)
            x = radius;
        if (y - radius < 0)
            y = radius;
        if (x + radius > 640)
            x = 640 - radius;
        if (y + radius * 2 + 8 > 480)
            y = 480 - 8 - radius * 2;
    }
    /**
     * The grab point is 20 pixels above the flag's getY. When holding, the target is (600, 180).
     * It switches to shadowing the opponent only while the opponent can move, it holds nothing,
     * and x is at least 200.
     */
    public void updateAI()
    {
        /*
         * AI moves to the flag
         * If it has the flag it moves to its base 
         */
        if (!holding)
        {
            xTar = flg.getX();
            yTar = flg.getY() - 20;
        }
        else
        {
            xTar = 600;
            yTar = 180;
        }
        if (opp.getMovable() && !getHolding() && x >= 200)
        {
            handleInput();
        }
        else
        {
            // A 10-pixel dead zone on each axis. Inside it, velocity decays by 1 per frame instead
            // of swinging back and forth.
            if (x - xTar > 10)
            {
                moveForward();
            }
            else if (x - xTar < -10)
            {
                moveBack();
            }
            else
            {
                slowX();
            }
            if (y - yTar > 10)
            {
                moveUp();
            }
            else if (y - yTar < -10)
            {
                moveDown();
            }
            else
            {
                slowY();
            }
        }
    }
    public boolean getMovable()
    {
        return movable;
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
    public boolean getHolding()
    {
        return holding;
    }
    public void setPlayer(Entity op)
    {
        opp = op;
    }
    public void setFlag(Flag flag)
    {
        flg = flag;
    }
    public void setHolding(boolean bool)
    {
        holding = bool;
    }
    /**
     * Adds 2 while below 6. An odd value can overshoot: from 5 it becomes 7 for one call, then is
     * set to 6.
     */
    public void moveBack()
    {
        if (xVel < 6)
            xVel += 2;
        else
            xVel = 6;
    }
    public void moveForward()
    {
        if (xVel > -6)
            xVel -= 2;
        else
            xVel = -6;
    }
    public void moveDown()
    {
        if (yVel < 6)
            yVel += 2;
        else
            yVel = 6;
    }
    public void moveUp()
    {
        if (yVel > -6)
            yVel -= 2;
        else
            yVel = -6;
    }
    /**
     * Moves velocity 1 toward zero and never past it.
     */
    public void slowX()
    {
        if (xVel < 0)
            xVel++;
        else if (xVel > 0)
            xVel--;
    }
    public void slowY()
    {
        if (yVel < 0)
            yVel++;
        else if (yVel > 0)
            yVel--;        
    }
    // Moves relative to the opponent and the keys the human player presses, matching the opponent's height
    public void handleInput()
    {
        // Left of x 400 it always pushes right. Within 40 pixels of the opponent it backs left. A
        // and D count for as long as they are held. Vertically it matches the opponent's y to
        // within 10 pixels.
        if (x < 400)
        {
            if (xVel < 6)
                xVel += 2;
            else
                xVel = 6;
        }
        else if (Math.abs(x - opp.getX()) < 40)
        {
            if (xVel > -6)
                xVel -= 2;
            else
                xVel = -6;
        }
        else if (Input.keyState[Input.A])
        {
            if (x - opp.getX() > 40)
            {
                if (xVel > -6)
                    xVel -= 2;
                else
                    xVel = -6;
            }
        }
        else if (Input.keyState[Input.D])
        {
            if (x - opp.getX() > 40)
            {
                if (xVel > -6)
                    xVel -= 2;
                else
                    xVel = -6;
            }
            else if (xVel < 6)
                xVel += 2;
            else
                xVel = 6;
        }
        else if (xVel < 0)
            xVel++;
        else if (xVel > 0)
            xVel--;
        
        if (getY() - opp.getY() > 10)
        {
            if (yVel > -6)
                yVel -= 2;
            else
                yVel = -6;
        }
        else if (getY() - opp.getY() < -10)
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
}

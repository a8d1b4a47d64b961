/*
 * Shared contract for the round player pieces that HPlayer and CPlayer implement: per-frame draw
 * and update, clamped movement, position and velocity access, a start position, freezing through
 * setUnmovable, and flag holding.
 */
import java.awt.Graphics2D;

public interface Entity
{
    public void draw(Graphics2D g);
    public void update();
    public void init();
    public int getRadius();
    public void move(int x, int y);
    public int getX();
    public int getY();
    public int getOX();
    public int getOY();
    public int getVelX();
    public int getVelY();
    public void setX(int x);
    public void setY(int y);
    public int getTeam();
    public void setUnmovable();
    public boolean getHolding();
    public void setHolding(boolean hold);
    public void setPlayer(Entity e);
    public void setFlag(Flag f);
    public boolean getMovable();
}

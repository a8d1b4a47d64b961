/*
 * Contract each screen implements so GameStateManager can update, draw and build it.
 */
import java.awt.Graphics2D;

public interface GameState
{
    public void update();
    public void draw(Graphics2D g);
    public void init();
    public void handleInput();
}

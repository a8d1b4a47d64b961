/*
 * Holds static mouse and keyboard state shared by the screens and players. keySet records W, A, S,
 * D, I, R, 1, 2, space and the arrows into keyState slots and ignores other codes. updateKeys
 * copies keyState into prevKeyState so that isPressed can spot the frame a key goes down. Mouse
 * coordinates are stored raw and made frame-relative by subtracting the stored frame location.
 */
import java.awt.Point;
import java.awt.event.KeyEvent;

public class Input
{
    public static boolean mousePress = false, mouseClicked = false;
    public static int mouseX, mouseY, frameX, frameY, wheelScroll;
    /**
     * Indexed by the constants below; both arrays have 16 slots, matching the loop in updateKeys.
     */
    public static boolean [] keyState = new boolean [16];
    public static boolean [] prevKeyState = new boolean [16];
    public static int W = 0, A = 1, S = 2, D = 3, I = 4, R = 6, UP = 7, DOWN = 8, LEFT = 9, RIGHT = 10, SPACE = 11, ONE = 13, TWO = 12;
    public static boolean mousePressed() {return mousePress;}
    public static boolean scrolling()
    {
        if (wheelScroll != 0)
            return true;
        return false;
    }
    public static boolean mouseClicked() {return mouseClicked;}
    public static void setMousePress(boolean pressed) {mousePress = pressed;}
    public static void setMouseClick(boolean clicked) {mouseClicked = clicked;}
    /**
     * For example, a mouse x of 300 with the frame at 100 gives 200.
     */
    public static int getMouseX() {return mouseX - frameX;}
    public static int getMouseY() {return mouseY - frameY;}
    public static void setMouseCoord(Point point) 
    {
        mouseX = point.x;
        mouseY = point.y;
    }
    public static void setFrameLoc(Point point)
    {
        frameX = point.x;
        frameY = point.y;
    }
    // Maps key codes to key state slots
    public static void keySet(int keyCode, boolean down)
    {
        if (keyCode == KeyEvent.VK_W)
            keyState[W] = down;
        else if (keyCode == KeyEvent.VK_A)
            keyState[A] = down;
        else if (keyCode == KeyEvent.VK_S)
            keyState[S] = down;
        else if (keyCode == KeyEvent.VK_D)
            keyState[D] = down;
        else if (keyCode == KeyEvent.VK_I)
            keyState[I] = down;
        else if (keyCode == KeyEvent.VK_1)
            keyState[ONE] = down;
        else if (keyCode == KeyEvent.VK_R)
            keyState[R] = down;
        else if (keyCode == KeyEvent.VK_UP)
            keyState[UP] = down;
        else if (keyCode == KeyEvent.VK_DOWN)
            keyState[DOWN] = down;
        else if (keyCode == KeyEvent.VK_LEFT)
            keyState[LEFT] = down;
        else if (keyCode == KeyEvent.VK_RIGHT)
            keyState[RIGHT] = down;
        else if (keyCode == KeyEvent.VK_2)
            keyState[TWO] = down;
        else if (keyCode == KeyEvent.VK_SPACE)
            keyState[SPACE] = down;
    }
    // True if the key is down now and was not down in the last frame
    public static boolean isPressed(int key)
    {
        // Relies on updateKeys running once per frame after the keys are read; if it never runs,
        // prevKeyState stays false and this returns true for the whole time a key is held.
        if (keyState[key] && !prevKeyState[key])
            return true;
        return false;
    }
    // Updates key states
    public static void updateKeys()
    {
        for (int i = 0; i < 16; i++)
        {
            prevKeyState[i] = keyState[i];
        }
    }
}

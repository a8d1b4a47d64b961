/*
 * Holds one team's flag: its image, its position and a timed trip home. The constructor places it
 * at x 60 or 540 and y 200, and mirrors the image for team 1. update counts frames while returning
 * is set and snaps the flag home on the 61st, and draw adds a RETURNING label and a progress bar.
 * getX and getY give the foot of the pole rather than the image corner, and getBox and getBox2 are
 * 4-pixel strips on the pole side, the second being the bottom 8 pixels.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Flag
{
    // Position on the x axis
    private int x;
    // Position on the y axis
    private int y;
    // Team number
    private int team;
    // Buffered image
    BufferedImage img;
    // Whether the flag is returning to its base
    boolean returning;
    // Frames spent returning
    int time;
    
    public Flag(int team_)
    {
        if (team_ == 0)
            x = 60;
        else
            x = 540;
        y = 200;
        team = team_;
        try {
			img = ImageIO.read(getClass().getResource("/flag.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
        if (team == 1)
        {
            // Scaling by -1 flips x, and the translate by the width shifts the flipped pixels back
            // into non-negative columns, so team 1's flag faces the other way at the same size.
            AffineTransform tx = AffineTransform.getScaleInstance(-1, 1);
            tx.translate(-img.getWidth(null), 0);
            AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
            img = op.filter(img, null);
        }
    }
    public void update()
    {
        if (returning)
            time++;
        // time is cleared only here, so clearing returning before the count ends leaves time where
        // it was for the next return.
        if (time > 60)
        {
            if (team == 0)
                x = 60;
            else
                x = 540;
            y = 200;
            time = 0;
            returning = false;
        }
    }
    public void draw(Graphics2D g)
    {
        g.drawImage(img, null, x, y);
        if (returning)
        {
        	Font font = g.getFont();
        	g.setFont(font.deriveFont(12f));
        	g.setColor(Color.WHITE);
            g.drawString("RETURNING", x - 40, y - 60);
            // The bar grows 80 pixels over 60 frames; at time 30 it is 40 pixels wide.
            g.fillRect(x - 32, y - 40, (int) (time / 60d * 80d), 8);
            g.setFont(font);
        }
    }
    public void setX(int x_)
    {
        x = x_;
    }
    public void setY(int y_)
    {
        y = y_;
    }
    public int getX()
    {
        return x + 4;
    }
    public int getY()
    {
        return y + img.getHeight() - 10;
    }
    public void setReturning(boolean isReturning)
    {
        returning = isReturning;
    }
    public void move(int velX, int velY)
    {
        x += velX;
        y += velY;
        // x is kept within 10..610 and y from 10 to 452 minus the image height.
        if (x - 10 < 0)
            x = 10;
        if (y - 10 < 0)
            y = 10;
        if (x + 30> 640)
            x = 640 - 30;
        if (y + 28 + img.getHeight() > 480)
            y = 480 - 28 - img.getHeight();
    }
    public Rectangle getBox()
    {
        if (team == 0)
            return new Rectangle(x, y, 4, img.getHeight());
        return new Rectangle(x + img.getWidth() - 4, y, 4, img.getHeight());
    }
    public Rectangle getBox2()
    {
        if (team == 0)
            return new Rectangle(x, y + img.getHeight() - 8, 4, 8);
        return new Rectangle(x + img.getWidth() - 4, y + img.getHeight() - 8, 4, 8);
    }
}

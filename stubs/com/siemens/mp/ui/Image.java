/*
 * Stand-in for the phone maker's bitmap decoder, com.siemens.mp.ui.Image. It turns a 1-bit bitmap
 * (rows of (width+7)/8 bytes, most significant bit first, 1 black, 0 white) into a MIDP image.
 * Only what the game uses.
 */
package com.siemens.mp.ui;

import javax.microedition.lcdui.Graphics;

public class Image {
    public static javax.microedition.lcdui.Image createImageFromBitmap(byte[] data, int width, int height) {
        // The mutable image is returned as it is: copying it into an immutable one fails at times
        // in the emulator.
        javax.microedition.lcdui.Image image = javax.microedition.lcdui.Image.createImage(width, height);
        Graphics g = image.getGraphics();
        int rowBytes = (width + 7) / 8;
        g.setColor(0, 0, 0);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if ((data[y * rowBytes + x / 8] & (0x80 >> (x % 8))) != 0) {
                    g.fillRect(x, y, 1, 1);
                }
            }
        }
        return image;
    }
}

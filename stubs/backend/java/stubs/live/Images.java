// Stand-in for the pictures the app loads from fixed hosts: the image hosts (logo-host.example, icons.example) answer
// every path with a plain placeholder, one solid disc whose colour follows the path; the static map image is a plain
// map-coloured field with a red marker at its centre.
package stubs.live;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

final class Images {

    private Images() {
    }

    static byte[] placeholder(String path) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        float hue = (path.hashCode() & 0xffff) / 65536f;
        g.setColor(Color.getHSBColor(hue, 0.65f, 0.8f));
        g.fillOval(4, 4, 88, 88);
        g.dispose();
        return png(image);
    }

    static byte[] staticMap(int width, int height, boolean marker) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xE8, 0xEE, 0xD8));
        g.fillRect(0, 0, width, height);
        if (marker) {
            int size = Math.max(4, Math.min(width, height) / 8);
            g.setColor(new Color(0xD3, 0x2F, 0x2F));
            g.fillOval(width / 2 - size / 2, height / 2 - size, size, size);
        }
        g.dispose();
        return png(image);
    }

    private static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}

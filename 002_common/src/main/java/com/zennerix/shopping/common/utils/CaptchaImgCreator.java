/*
 * Draws a captcha string onto a 100 by 36 PNG and streams it to the HTTP response. An instance
 * holds only the code; instance(code) creates it and writeImg renders and writes it.
 */
package com.zennerix.shopping.common.utils;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.concurrent.ThreadLocalRandom;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletResponse;

/**
 * 图片验证码生成
 */
public class CaptchaImgCreator {

    private static final int WIDTH = 100;
    private static final int HEIGHT = 36;

    private final String code;

    private CaptchaImgCreator(String code) {
        this.code = code;
    }

    public static CaptchaImgCreator instance(String code) {
        return new CaptchaImgCreator(code);
    }

    /**
     * 把验证码画成 PNG 写入响应
     */
    public void writeImg(HttpServletResponse response) {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        // 干扰线
        for (int i = 0; i < 6; i++) {
            // Noise lines use channel values from 150 to 229, because nextInt's upper bound is
            // exclusive. They stay lighter than the glyph colours of 20 to 119, so the characters
            // remain readable.
            g.setColor(new Color(random.nextInt(150, 230), random.nextInt(150, 230), random.nextInt(150, 230)));
            g.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        // Spreads the characters across 90 px. Math.max avoids division by zero when the code is
        // empty, and then no characters are drawn. With 4 characters the step is 22, giving x
        // positions 8, 30, 52 and 74.
        int step = (WIDTH - 10) / Math.max(code.length(), 1);
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(random.nextInt(20, 120), random.nextInt(20, 120), random.nextInt(20, 120)));
            // The baseline jitters between 24 and 30.
            g.drawString(String.valueOf(code.charAt(i)), 8 + i * step, 27 + random.nextInt(-3, 4));
        }
        g.dispose();

        response.setContentType("image/png");
        response.setHeader("Cache-Control", "no-store");
        // Try-with-resources closes the response stream after writing, and an IOException is
        // rethrown unchecked.
        try (OutputStream out = response.getOutputStream()) {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

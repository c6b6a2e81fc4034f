/*
 * Encodes text as a square QR code with ZXing and writes it as a PNG to a stream the caller
 * supplies; the stream is not closed here.
 */
package com.zennerix.shopping.common.utils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码工具类
 */
public class QrCodeUtils {

    /**
     * 生成 size*size 的二维码 PNG 写入输出流
     */
    public static void writeToStream(String text, Integer size, OutputStream outputStream) throws IOException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII text encode correctly. A margin of 1 keeps a one-module quiet zone
        // in place of ZXing's wider default border.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // size is auto-unboxed, so a null size throws NullPointerException. Encoding errors
            // become an IllegalArgumentException that carries ZXing's message.
            BitMatrix bitMatrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            MatrixToImageWriter.writeToStream(bitMatrix, "png", outputStream);
        } catch (WriterException e) {
            throw new IllegalArgumentException("二维码生成失败：" + e.getMessage(), e);
        }
    }
}

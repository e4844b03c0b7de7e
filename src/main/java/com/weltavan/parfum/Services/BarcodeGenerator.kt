/*
 * Renders a string as a CODE_128 barcode bitmap. ZXing encodes it into a BitMatrix of the
 * requested size, and each cell is then copied into a black or white pixel. The method returns
 * null when ZXing reports a WriterException.
 */
package com.weltavan.parfum.Services

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import java.util.EnumMap

class BarcodeGenerator {
    companion object {
        fun generateBarcode(barcodeValue: String, width: Int = 900, height: Int = 400): Bitmap? {
            return try {
                val multiFormatWriter = MultiFormatWriter()
                val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
                hints[EncodeHintType.MARGIN] = 0 // Убираем отступы (уменьшаем пустые зоны)
                val bitMatrix: BitMatrix = multiFormatWriter.encode(
                    barcodeValue,
                    BarcodeFormat.CODE_128,
                    width,
                    height,
                    hints
                )
                // RGB_565 stores no alpha and uses two bytes per pixel, so the default 900 by 400
                // image takes 720,000 bytes.
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                for (x in 0 until width) {
                    for (y in 0 until height) {
                        bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                    }
                }
                bitmap
            } catch (e: WriterException) {
                e.printStackTrace()
                null
            }
        }
    }
}

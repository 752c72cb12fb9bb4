package com.ixrarex.bailianmobile.component.login.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Picture code for the bind page: createBitmap draws a new random code, getCode returns the code of
 * the last picture.
 */
public class LoginCodeUtil {

    private static final char[] CHARS = {
            '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'm', 'n', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y',
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y'
    };
    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static final int FONT_SIZE = 50;
    private static final int LINE_COUNT = 4;

    private static LoginCodeUtil instance;

    private final Random random = new Random();
    private String code = "";

    public static synchronized LoginCodeUtil getInstance() {
        if (instance == null) {
            instance = new LoginCodeUtil();
        }
        return instance;
    }

    public Bitmap createBitmap() {
        code = createCode();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0xEE, 0xEE, 0xEE));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        paint.setFakeBoldText(true);
        int step = WIDTH / (CODE_LENGTH + 1);
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            float x = step / 2f + i * step + random.nextInt(step / 2);
            float y = HEIGHT / 2f + FONT_SIZE / 3f + random.nextInt(HEIGHT / 5) - HEIGHT / 10f;
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private String createCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return sb.toString();
    }

    private int randomColor() {
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}

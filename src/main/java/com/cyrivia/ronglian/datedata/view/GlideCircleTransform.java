/*
 * Crops Glide's decoded bitmap to a circle: it takes the centred square of the shorter side,
 * shifts a shader so that square starts at the origin, and paints a disc of that size onto a
 * transparent bitmap taken from Glide's pool when possible. The output is always size by size,
 * whatever outWidth and outHeight ask for.
 */
package com.cyrivia.ronglian.datedata.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Crops an image to a circle: the centred square of its shorter side, drawn as a disc on a
 * transparent bitmap (taken from Glide's pool when one of that size is free).
 */
public class GlideCircleTransform extends BitmapTransformation {

    public GlideCircleTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // For a 200x100 image, size is 100, x is (200-100)/2 = 50 and y is 0, so the square runs
        // from column 50 to 149.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;

        // Reusing a pooled bitmap saves an allocation; when none of that size and config is free,
        // a new one is made.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        // A pooled bitmap may still hold pixels from earlier use, so it is cleared before the disc
        // is drawn.
        result.eraseColor(Color.TRANSPARENT);

        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Translating by (-50, 0) in the 200x100 example makes source column 50 fall at output
        // column 0, which centres the crop.
        matrix.setTranslate(-x, -y);
        shader.setLocalMatrix(matrix);

        Paint paint = new Paint();
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // Centre and radius are both size/2, so the disc touches all four edges: 50f for a size of
        // 100.
        float radius = size / 2f;
        new Canvas(result).drawCircle(radius, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Glide uses this id in its cache key; one fixed id per class means every use of this
        // transform shares cached results.
        return getClass().getName();
    }
}

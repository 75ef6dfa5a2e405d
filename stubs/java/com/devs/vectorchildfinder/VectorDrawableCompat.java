// Stand-in for VectorChildFinder's VectorDrawableCompat (com.devs.vectorchildfinder, not served by any registry).
package com.devs.vectorchildfinder;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/**
 * A vector drawable read from its XML resource: the vector's size and viewport, its groups' transforms
 * and its paths (name, pathData, fill and stroke colour, stroke width, alphas, fill type), drawn with a
 * Canvas. Clip paths and gradients are not read. Each path can be found by name and recoloured.
 */
public class VectorDrawableCompat extends Drawable {

    private static final int[] VECTOR_ATTRS = sorted(android.R.attr.width, android.R.attr.height,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight);
    private static final int[] GROUP_ATTRS = sorted(android.R.attr.rotation, android.R.attr.pivotX,
            android.R.attr.pivotY, android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.translateX,
            android.R.attr.translateY);
    private static final int[] PATH_ATTRS = sorted(android.R.attr.name, android.R.attr.fillColor,
            android.R.attr.pathData, android.R.attr.strokeColor, android.R.attr.strokeWidth,
            android.R.attr.fillAlpha, android.R.attr.strokeAlpha, android.R.attr.fillType);

    private final List<VFullPath> paths = new ArrayList<>();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int width;
    private int height;
    private float viewportWidth;
    private float viewportHeight;
    private int alpha = 255;

    private VectorDrawableCompat() {
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public static VectorDrawableCompat create(Context context, @DrawableRes int resId) {
        VectorDrawableCompat drawable = new VectorDrawableCompat();
        try (XmlResourceParser parser = context.getResources().getXml(resId)) {
            drawable.inflate(context.getTheme(), parser);
        } catch (XmlPullParserException | IOException e) {
            throw new Resources.NotFoundException("Can't read vector drawable " + resId + ": " + e);
        }
        return drawable;
    }

    private void inflate(Resources.Theme theme, XmlResourceParser parser)
            throws XmlPullParserException, IOException {
        Deque<Matrix> groups = new ArrayDeque<>();
        groups.push(new Matrix());
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.END_TAG && "group".equals(parser.getName())) {
                groups.pop();
            }
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            switch (parser.getName()) {
                case "vector": {
                    TypedArray a = theme.obtainStyledAttributes(parser, VECTOR_ATTRS, 0, 0);
                    width = a.getDimensionPixelSize(index(VECTOR_ATTRS, android.R.attr.width), 0);
                    height = a.getDimensionPixelSize(index(VECTOR_ATTRS, android.R.attr.height), 0);
                    // The viewport falls back to the pixel size and no size is checked. The
                    // library's VectorDrawableCompat instead rejects a vector whose width, height
                    // or viewport is not above zero. Here such a vector loads, and draw() then
                    // draws nothing.
                    viewportWidth = a.getFloat(index(VECTOR_ATTRS, android.R.attr.viewportWidth), width);
                    viewportHeight = a.getFloat(index(VECTOR_ATTRS, android.R.attr.viewportHeight), height);
                    a.recycle();
                    break;
                }
                case "group": {
                    TypedArray a = theme.obtainStyledAttributes(parser, GROUP_ATTRS, 0, 0);
                    float pivotX = a.getFloat(index(GROUP_ATTRS, android.R.attr.pivotX), 0);
                    float pivotY = a.getFloat(index(GROUP_ATTRS, android.R.attr.pivotY), 0);
                    Matrix local = new Matrix();
                    local.postTranslate(-pivotX, -pivotY);
                    local.postScale(a.getFloat(index(GROUP_ATTRS, android.R.attr.scaleX), 1),
                            a.getFloat(index(GROUP_ATTRS, android.R.attr.scaleY), 1));
                    local.postRotate(a.getFloat(index(GROUP_ATTRS, android.R.attr.rotation), 0));
                    local.postTranslate(a.getFloat(index(GROUP_ATTRS, android.R.attr.translateX), 0) + pivotX,
                            a.getFloat(index(GROUP_ATTRS, android.R.attr.translateY), 0) + pivotY);
                    a.recycle();
                    Matrix stacked = new Matrix(groups.peek());
                    stacked.preConcat(local);
                    groups.push(stacked);
                    break;
                }
                case "path": {
                    TypedArray a = theme.obtainStyledAttributes(parser, PATH_ATTRS, 0, 0);
                    VFullPath path = new VFullPath(a.getString(index(PATH_ATTRS, android.R.attr.name)),
                            PathParser.createPathFromPathData(a.getString(index(PATH_ATTRS, android.R.attr.pathData))),
                            groups.peek());
                    path.fillColor = a.getColor(index(PATH_ATTRS, android.R.attr.fillColor), 0);
                    path.strokeColor = a.getColor(index(PATH_ATTRS, android.R.attr.strokeColor), 0);
                    path.strokeWidth = a.getFloat(index(PATH_ATTRS, android.R.attr.strokeWidth), 0);
                    path.fillAlpha = a.getFloat(index(PATH_ATTRS, android.R.attr.fillAlpha), 1);
                    path.strokeAlpha = a.getFloat(index(PATH_ATTRS, android.R.attr.strokeAlpha), 1);
                    // fillType: 0 nonZero, 1 evenOdd
                    path.path.setFillType(a.getInt(index(PATH_ATTRS, android.R.attr.fillType), 0) == 1
                            ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
                    a.recycle();
                    paths.add(path);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /** The first path with the given android:name, or null. */
    public VFullPath findPathByName(String name) {
        for (VFullPath path : paths) {
            if (name.equals(path.name)) {
                return path;
            }
        }
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty() || viewportWidth <= 0 || viewportHeight <= 0) {
            return;
        }
        int count = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.scale(bounds.width() / viewportWidth, bounds.height() / viewportHeight);
        for (VFullPath path : paths) {
            int pathCount = canvas.save();
            canvas.concat(path.matrix);
            if (path.fillColor != 0) {
                fillPaint.setColor(path.fillColor);
                fillPaint.setAlpha(combinedAlpha(path.fillColor, path.fillAlpha));
                canvas.drawPath(path.path, fillPaint);
            }
            if (path.strokeColor != 0 && path.strokeWidth > 0) {
                strokePaint.setColor(path.strokeColor);
                strokePaint.setAlpha(combinedAlpha(path.strokeColor, path.strokeAlpha));
                strokePaint.setStrokeWidth(path.strokeWidth);
                canvas.drawPath(path.path, strokePaint);
            }
            canvas.restoreToCount(pathCount);
        }
        canvas.restoreToCount(count);
    }

    private int combinedAlpha(int color, float pathAlpha) {
        return Math.round((color >>> 24) * pathAlpha * alpha / 255f);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    private static int[] sorted(int... attrs) {
        int[] copy = attrs.clone();
        Arrays.sort(copy);
        return copy;
    }

    private static int index(int[] attrs, int attr) {
        return Arrays.binarySearch(attrs, attr);
    }

    /** One path of the drawable; a new fill colour redraws the drawable. */
    public class VFullPath {
        private final String name;
        private final Path path;
        private final Matrix matrix;
        private int fillColor;
        private int strokeColor;
        private float strokeWidth;
        private float fillAlpha;
        private float strokeAlpha;

        VFullPath(String name, Path path, Matrix matrix) {
            this.name = name;
            this.path = path;
            this.matrix = matrix;
        }

        /**
         * This stub invalidates the drawable itself. In the library, setFillColor only stores the
         * colour, and the caller invalidates the ImageView.
         */
        public void setFillColor(int fillColor) {
            this.fillColor = fillColor;
            invalidateSelf();
        }
    }
}

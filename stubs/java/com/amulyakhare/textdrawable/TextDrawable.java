// Stand-in for TextDrawable (com.amulyakhare.textdrawable, not served by any registry).
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * A shape filled with a colour and a text drawn centred on it, built with
 * builder().beginConfig()...endConfig().buildRound(text, color).
 */
public class TextDrawable extends ShapeDrawable {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int width;
    private final int height;
    private final int fontSize;

    private TextDrawable(Builder builder, String text, int color) {
        super(new OvalShape());
        getPaint().setColor(color);
        this.text = text;
        this.width = builder.width;
        this.height = builder.height;
        this.fontSize = builder.fontSize;
        textPaint.setColor(builder.textColor);
        textPaint.setTypeface(builder.font);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        int drawWidth = width < 0 ? bounds.width() : width;
        int drawHeight = height < 0 ? bounds.height() : height;
        textPaint.setTextSize(fontSize < 0 ? Math.min(drawWidth, drawHeight) / 2f : fontSize);
        int count = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        // the baseline that puts the text's middle on the shape's middle
        float baseline = drawHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, drawWidth / 2f, baseline, textPaint);
        canvas.restoreToCount(count);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    /** Collects the configuration (a size or font size of -1 follows the bounds) and builds the drawable. */
    public static final class Builder {
        private int width = -1;
        private int height = -1;
        private int textColor = 0xFFFFFFFF;
        private int fontSize = -1;
        private Typeface font = Typeface.create("sans-serif-light", Typeface.NORMAL);

        private Builder() {
        }

        public Builder beginConfig() {
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder fontSize(int size) {
            this.fontSize = size;
            return this;
        }

        public Builder useFont(Typeface font) {
            this.font = font;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(this, text, color);
        }
    }
}

/*
 * A numeric password field that draws six square boxes instead of its text, with a dot in each box
 * for every digit entered. The constructor limits the text to six digits and sets number-password
 * input. onMeasure makes the height one sixth of the width. onDraw paints the boxes across the
 * full width, using the current text length to decide how many dots to draw.
 */
package com.syridex.galaxy.instalment.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Pay-password input: up to six digits, drawn as six boxes with a dot for each digit typed.
 */
public class PayPsdInputView extends EditText {
    private static final int LENGTH = 6;

    private Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF box = new RectF();

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The length filter keeps the text at six characters or fewer, so typed in onDraw never
        // goes above LENGTH.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The cursor would otherwise blink over the boxes, since the field still handles input.
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2);
        boxPaint.setColor(Color.GRAY);
        dotPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Square boxes: the height follows the width.
        int width = getMeasuredWidth();
        // For example, a view 600 px wide gets a height of 100, so each box is 100 by 100.
        setMeasuredDimension(width, width / LENGTH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn in view coordinates, whatever the text field has scrolled to.
        canvas.translate(getScrollX(), getScrollY());
        // super.onDraw is not called, so the EditText's own text and hint are never drawn, and
        // only the boxes and dots appear.
        float size = (float) getWidth() / LENGTH;
        int typed = getText() == null ? 0 : getText().length();
        for (int i = 0; i < LENGTH; i++) {
            // The 1 px inset on each side keeps the 2 px strokes of neighbouring boxes apart and
            // inside the view. For example, with size 100, box 2 spans x 201 to 299.
            box.set(i * size + 1, 1, (i + 1) * size - 1, getHeight() - 1);
            canvas.drawRect(box, boxPaint);
            if (i < typed) {
                // The dot radius is one eighth of a box width, for example 12.5 px for boxes 100
                // px wide.
                canvas.drawCircle(box.centerX(), box.centerY(), size / 8, dotPaint);
            }
        }
    }
}

package qd.eiboran.com.mqtt.widget.codeView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of boxes showing the digits typed on a KeyboardView: as digits (show type 1) or as dots
 * (show type 2, for passwords). The listener hears every change and, once the row is full, the
 * complete code.
 */
public class CodeView extends View {

    public interface Listener {
        void onValueChanged(String value);

        void onComplete(String value);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final StringBuilder code = new StringBuilder();
    private int length = 6;
    private int showType = 1;
    private Listener listener;

    public CodeView(Context context) {
        this(context, null);
    }

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLength(int length) {
        this.length = length;
        invalidate();
    }

    /** The number of digits entered so far. */
    public int getLength() {
        return code.length();
    }

    public void setShowType(int showType) {
        this.showType = showType;
        invalidate();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public String getCode() {
        return code.toString();
    }

    /** Appends one digit; ignored once the row is full. */
    public void input(String digit) {
        if (code.length() >= length) {
            return;
        }
        code.append(digit);
        changed();
    }

    /** Removes the last digit. */
    public void delete() {
        if (code.length() > 0) {
            code.deleteCharAt(code.length() - 1);
            changed();
        }
    }

    private void changed() {
        invalidate();
        if (listener != null) {
            listener.onValueChanged(getCode());
            if (code.length() == length) {
                listener.onComplete(getCode());
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = (float) getWidth() / length;
        float h = getHeight();
        paint.setStrokeWidth(2);
        for (int i = 0; i < length; i++) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.LTGRAY);
            canvas.drawRect(i * w + 1, 1, (i + 1) * w - 1, h - 1, paint);
            if (i < code.length()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.DKGRAY);
                if (showType == 2) {
                    canvas.drawCircle(i * w + w / 2, h / 2, Math.min(w, h) / 8, paint);
                } else {
                    paint.setTextSize(h / 2);
                    canvas.drawText(code.substring(i, i + 1), i * w + w / 2, h / 2 - (paint.descent() + paint.ascent()) / 2, paint);
                }
            }
        }
    }
}

/*
 * Builds a keypad of four rows with three keys each, all in code, and passes every press to a
 * CodeView. A digit key calls input with its own label, and the delete key calls delete.
 * setCodeView must be called before the first press, because onClick uses the field without
 * checking it.
 */
package qd.eiboran.com.mqtt.widget.codeView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A digit keypad (1-9, 0 and delete) that types into the CodeView given by setCodeView.
 */
public class KeyboardView extends LinearLayout implements View.OnClickListener {

    private static final String DELETE = "删除";
    /**
     * Keys are laid out three per row. The digits 1-9 fill the first three rows, and the last row
     * holds a blank key, 0 and delete. The blank key gets no click listener.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};

    private CodeView codeView;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.LTGRAY);
        // Row height is 52 dp, converted to pixels for the screen's density.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // A new row starts at indices 0, 3, 6 and 9, so row is already set when the first key
            // is added.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            }
            TextView key = new TextView(context);
            key.setText(KEYS[i]);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(20);
            key.setTextColor(Color.DKGRAY);
            // Only single-character labels (the digits) get a white background. The blank key and
            // the delete key keep the parent's gray, and that gray also shows through the 1-pixel
            // margins as grid lines.
            key.setBackgroundColor(KEYS[i].length() == 1 ? Color.WHITE : Color.LTGRAY);
            if (KEYS[i].length() > 0) {
                key.setOnClickListener(this);
            }
            // Zero width with weight 1 splits each row into three equal keys.
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(1, 1, 1, 1);
            row.addView(key, lp);
        }
    }

    public void setCodeView(CodeView codeView) {
        this.codeView = codeView;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The action depends only on the pressed key's label, so the delete key's text must match
        // DELETE exactly.
        String key = ((TextView) v).getText().toString();
        if (DELETE.equals(key)) {
            codeView.delete();
        } else {
            codeView.input(key);
        }
    }
}

// Small replacement for kbiakov CodeView-Android's CodeView (not served): shows the code it is given, monospaced and scrollable, replaced on each setOptions.
package io.github.kbiakov.codeview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import io.github.kbiakov.codeview.adapters.Options;

public class CodeView extends ScrollView {
    private final TextView text;

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setTypeface(Typeface.MONOSPACE);
        addView(text, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Shows the options' code in place of what was shown before. */
    public void setOptions(Options options) {
        text.setText(options.getCode());
    }
}

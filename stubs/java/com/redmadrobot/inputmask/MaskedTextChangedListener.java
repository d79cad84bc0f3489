// Stand-in for RedMadRobot input-mask's MaskedTextChangedListener (not served here): only the
// (format, field) constructor, used as a TextWatcher and a focus listener. "[0...]" are digit slots,
// other characters are literals; typed digits are laid into the slots.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class MaskedTextChangedListener implements TextWatcher, View.OnFocusChangeListener {

    private final String format;
    private final EditText field;
    private boolean applying;

    public MaskedTextChangedListener(String format, EditText field) {
        this.format = format;
        this.field = field;
    }

    String apply(CharSequence text) {
        String prefix = prefix();
        int i = 0;
        while (i < prefix.length() && i < text.length() && text.charAt(i) == prefix.charAt(i)) i++;
        StringBuilder digits = new StringBuilder();
        for (; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) digits.append(text.charAt(i));
        }
        StringBuilder out = new StringBuilder();
        int d = 0;
        boolean slots = false;
        // Here every character between brackets is one digit slot, so "[0...]" takes at most four
        // digits and "[A]" takes a digit. In the library, "..." repeats the slot without limit and
        // letter symbols such as A mark letter slots.
        for (int m = 0; m < format.length() && d < digits.length(); m++) {
            char c = format.charAt(m);
            if (c == '[' || c == ']') {
                slots = c == '[';
            } else if (slots) {
                out.append(digits.charAt(d++));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private String prefix() {
        int end = format.indexOf('[');
        return end < 0 ? format : format.substring(0, end);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (applying) return;
        String formatted = apply(s);
        if (formatted.contentEquals(s)) return;
        applying = true;
        s.replace(0, s.length(), formatted);
        applying = false;
        field.setSelection(s.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && field.getText().length() == 0) {
            applying = true;
            field.setText(prefix());
            applying = false;
            field.setSelection(field.getText().length());
        }
    }
}

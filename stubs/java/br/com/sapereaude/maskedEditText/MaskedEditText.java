// Stand-in for MaskedEditText (br.com.sapereaude.maskedEditText), not served from Maven Central: the mask
// attribute (app:mask, '#' = one digit) and getRawText, the digits typed into the mask.
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText {
    private String mask;
    private String rawText = "";
    private boolean formatting;

    public MaskedEditText(Context context) {
        this(context, null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("mask".equals(attrs.getAttributeName(i))) {
                    int resId = attrs.getAttributeResourceValue(i, 0);
                    mask = resId != 0 ? context.getString(resId) : attrs.getAttributeValue(i);
                }
            }
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                rawText = raw(s.toString());
                if (mask == null) return;
                String formatted = format(rawText);
                if (!formatted.contentEquals(s)) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
                setSelection(s.length());
            }
        });
    }

    public String getRawText() {
        return rawText;
    }

    /** The digits of the text, skipping the mask's own characters where they stand in their place (only in text laid out by the mask: plain digits, e.g. from setText, are all taken). */
    private String raw(String text) {
        if (mask == null) return text;
        StringBuilder raw = new StringBuilder();
        int slots = mask.replaceAll("[^#]", "").length();
        boolean masked = text.startsWith(mask.substring(0, Math.min(mask.indexOf('#'), text.length())));
        for (int i = 0; i < text.length() && raw.length() < slots; i++) {
            char c = text.charAt(i);
            boolean literal = masked && i < mask.length() && mask.charAt(i) != '#' && mask.charAt(i) == c;
            if (!literal && Character.isDigit(c)) raw.append(c);
        }
        return raw.toString();
    }

    /** The mask filled with the raw digits, up to the last digit. */
    private String format(String raw) {
        StringBuilder text = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < raw.length(); i++) {
            char m = mask.charAt(i);
            text.append(m == '#' ? raw.charAt(next++) : m);
        }
        return text.toString();
    }
}

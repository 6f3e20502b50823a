/*
 * A phone-number field that rewrites its own text after every edit. The TextWatcher takes at most
 * eleven digits from the text and regroups them 3-4-4 with spaces. When that differs from what is
 * shown, it replaces the whole buffer and puts the cursor after the same number of digits it
 * followed before. The mFormatting flag keeps the replace call from running the formatter again,
 * and getRawText uses the same digit extraction without the spaces.
 */
package com.ixvazo.mall.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Phone number input shown in groups "138 1234 5678" while typing. getRawText gives the digits
 * without the spaces.
 */
public class MaskEditText extends AppCompatEditText {
    private static final int MAX_DIGITS = 11;
    /**
     * True only while afterTextChanged replaces the text; the replace fires the watcher again, and
     * this flag makes that nested call return at once instead of recursing.
     */
    private boolean mFormatting;

    public MaskEditText(Context context) {
        super(context);
        init();
    }

    public MaskEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaskEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        // 11 digits and 2 spaces.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_DIGITS + 2)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFormatting) {
                    return;
                }
                String formatted = format(digitsOf(s.toString()));
                if (!formatted.equals(s.toString())) {
                    mFormatting = true;
                    int selection = getSelectionEnd();
                    // Counts the digits left of the cursor before the text changes; the clamp
                    // keeps the subsequence inside 0..length when the selection is -1 or past the
                    // end. Example: "1381234" with the cursor at the end gives 7 digits, and
                    // positionOfDigit then puts the cursor at index 8 of "138 1234".
                    int digitsBefore = digitsOf(s.subSequence(0, Math.max(0, Math.min(selection, s.length()))).toString()).length();
                    s.replace(0, s.length(), formatted);
                    setSelection(positionOfDigit(formatted, digitsBefore));
                    mFormatting = false;
                }
            }
        });
    }

    /**
     * The digits typed, without the group spaces.
     */
    public String getRawText() {
        Editable text = getText();
        return text == null ? "" : digitsOf(text.toString());
    }

    private static String digitsOf(String text) {
        StringBuilder sb = new StringBuilder();
        // Non-digits such as pasted dashes are skipped, and any digits after the eleventh are
        // dropped.
        for (int i = 0; i < text.length() && sb.length() < MAX_DIGITS; i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String format(String digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before the fourth and eighth digit: "13812345678" becomes "138 1234
            // 5678", 13 characters, which fits the length filter exactly.
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    /** Index in the formatted text just after the given number of digits. */
    private static int positionOfDigit(String formatted, int digits) {
        // Zero digits means the start; if the text holds fewer digits than asked for, the loop
        // falls through to the end.
        if (digits <= 0) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < formatted.length(); i++) {
            if (formatted.charAt(i) != ' ') {
                count++;
                if (count == digits) {
                    return i + 1;
                }
            }
        }
        return formatted.length();
    }
}

/*
 * Builds a row of six one-character EditText boxes for PIN entry and mirrors what is typed into
 * the pinCode char array, index for index. Typing a character stores it and moves focus to the
 * next box. Filling the last box clears focus and passes the joined, trimmed code to the
 * registered listener. The delete key steps backwards, a focus listener sends the user to the
 * first empty box, and legacy mode rebuilds the boxes with password input.
 */
package com.cydedor.roomdisplay.presentation.views.code_view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.common.utils.DimenUtils;

public class PinCodeView extends LinearLayout {

    /**
     * Sets how many boxes are drawn and how long pinCode is; every index check in the class is
     * bounded by it.
     */
    private static final int DEFAULT_PIN_CODE_LENGTH = 6;

    /**
     * Holds one slot per box, where child i writes slot i. '\0' (the default for a new char array)
     * marks an empty slot, and the delete handling writes it back when a box is cleared.
     */
    private char[] pinCode;

    private Context context;

    private OnPinCompleteListener onPinCompleteListener;

    /**
     * When true, drawCodeBox gives each box a password text input type instead of the type from
     * the layout.
     */
    private boolean isLegacy = false;

    public PinCodeView(Context context) {
        super(context);
        init(context);
    }

    public PinCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PinCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Calls drawCodeBox again, which removes every box and inflates fresh ones, so that the
     * password input type applies to all of them.
     */
    public void enableLegacyMode() {
        isLegacy = true;
        drawCodeBox();
    }

    /**
     * All three constructors route here. The array must exist before drawCodeBox runs, because the
     * text watchers it installs write into it.
     */
    private void init(Context context) {
        this.context = context;
        pinCode = new char[DEFAULT_PIN_CODE_LENGTH];
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        drawCodeBox();
    }

    private void drawCodeBox() {
        // Clears the old boxes so that repeated calls leave exactly six children and child index i
        // still matches pinCode[i].
        removeAllViews();
        for (int i = 0; i < DEFAULT_PIN_CODE_LENGTH; i++) {
            EditText editText = (EditText) LayoutInflater.from(context).inflate(
                    R.layout.view_single_pincode,
                    null
            );
            if (isLegacy) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // Each box is 100dp square, converted to pixels for the current display.
            LayoutParams layoutParams = new LayoutParams(
                    (int) DimenUtils.convertDpToPixel(context, 100),
                    (int) DimenUtils.convertDpToPixel(context, 100)
            );
            editText.setLayoutParams(
                    layoutParams
            );
            setupEditText(editText, i);
            addView(editText);
            // Each box except the last gets a 10dp end margin, so there is no trailing space on
            // the right. The cast works because LinearLayout.LayoutParams extends
            // MarginLayoutParams.
            if (i < DEFAULT_PIN_CODE_LENGTH - 1) {
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) editText.getLayoutParams();
                marginLayoutParams.setMarginEnd((int) DimenUtils.convertDpToPixel(context, 10));
                editText.setLayoutParams(marginLayoutParams);
            }
            // When any box gains focus, focus is redirected to the first empty box, so the user
            // cannot skip ahead and leave gaps in pinCode.
            editText.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    focusLastFilledBox();
                }
            });
        }
    }

    private void setupEditText(EditText editText, int index) {
        // LengthFilter(1) caps each box at one character. The second filter rejects an insertion
        // whose first character is whitespace by returning an empty replacement.
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(1),
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source,
                                               int start, int end, Spanned dest, int dstart, int dend) {
                        if (source.length() > 0 && Character.isWhitespace(source.charAt(0)))
                            return "";
                        return source;
                    }
                }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("PinCodeView", "On text changed -> " + s);
                // This also fires when a box is cleared with setText(""). In that case s is empty,
                // so nothing is stored and focus does not move.
                if (s != null && s.length() > 0) {
                    pinCode[index] = s.charAt(0);
                    // For example, typing in box 2 stores pinCode[2] and focuses box 3, while
                    // typing in box 5 (the last) clears focus and reports the PIN instead.
                    if (index < DEFAULT_PIN_CODE_LENGTH - 1) {
                        getChildAt(index + 1).requestFocus();
                    } else {
                        clearFocus();
                        if (onPinCompleteListener != null) {
                            // trim strips leading and trailing '\0' from slots that were never
                            // filled, because String.trim removes every char at or below a space.
                            onPinCompleteListener.onPinComplete(new String(pinCode).trim());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Acts only on KEYCODE_DEL with ACTION_DOWN and returns true to consume it; every other
        // key event returns false and reaches the EditText as usual.
        editText.setOnKeyListener((v, keyCode, event) -> {
            Log.d("PinCodeView", "On key event -> " + event.toString());
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                // In an empty box, delete erases the previous box and moves focus there; box 0 has
                // no previous box, so nothing happens. In a filled box, delete erases only that
                // box.
                if (editText.getText().toString().isEmpty()) {
                    if (index > 0) {
                        EditText previousEditText = (EditText) getChildAt(index - 1);
                        if (previousEditText != null) {
                            previousEditText.setText("");
                            previousEditText.requestFocus();
                            pinCode[index - 1] = '\0';
                        }
                    }
                } else {
                    editText.setText("");
                    pinCode[index] = '\0';
                }
                return true;
            }
            return false;
        });
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return super.onCreateInputConnection(outAttrs);
    }

    /**
     * Scans left to right and focuses the first empty box; if all six are filled, it focuses the
     * last one.
     */
    private void focusLastFilledBox() {
        for (int i = 0; i < getChildCount(); i++) {
            EditText editText = (EditText) getChildAt(i);
            if (editText.getText().toString().isEmpty()) {
                editText.requestFocus();
                return;
            }
        }
        getChildAt(getChildCount() - 1).requestFocus();
    }

    /**
     * Empties every box, replaces pinCode with a fresh zeroed array and puts focus back on box 0.
     * The text watchers see empty text, so they do not move focus.
     */
    public void clearInput() {
        for (int i = 0; i < getChildCount(); i++) {
            EditText editText = (EditText) getChildAt(i);
            editText.setText("");
        }
        pinCode = new char[DEFAULT_PIN_CODE_LENGTH];
        getChildAt(0).requestFocus();
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and passing null stops
     * completion reports.
     */
    public void setOnPinCompleteListener(OnPinCompleteListener onPinCompleteListener) {
        this.onPinCompleteListener = onPinCompleteListener;
    }

    public interface OnPinCompleteListener {
        void onPinComplete(String pinCode);
    }
}

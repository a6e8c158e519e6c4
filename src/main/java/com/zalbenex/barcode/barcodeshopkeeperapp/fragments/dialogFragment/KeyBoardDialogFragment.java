/*
 * Shows an on-screen numeric keypad as a non-modal dialog that edits one EditText given through
 * setView, in place of the system soft keyboard. A caller gets the shared fragment from
 * getInstance, passes the target field with setView and then shows it; the host activity must
 * implement the nested OnClickListener or onAttach throws. Each key handler reads and rewrites the
 * field's text and cursor directly. For the field with id entermobileno, digits are appended up to
 * 10 characters and the done key reports the number through onVerify; for any other field, digits
 * go in at the cursor and getvalidValue rejects edits beyond 6 integer and 2 decimal digits. The
 * static INSTANCE is cleared in onStop, so the next getInstance after the dialog stops builds a
 * new fragment.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.BillingPosActivity;

/**
 * Extends the AndroidX DialogFragment, so the dialog is built in onCreateDialog before
 * onCreateView runs, which is what lets setDialogPosition find a window there.
 */
public class KeyBoardDialogFragment extends DialogFragment {
    /**
     * Target field for every key. It is set by setView before showing, read on each click, and
     * compared by id to choose mobile-number or amount behaviour.
     */
    EditText editText;
    /**
     * Most digits before the point that getvalidValue accepts; with decimalDigit the longest
     * accepted amount is nine characters, such as 123456.78.
     */
    int integerDigit = 6;
    /**
     * Most digits after the point that getvalidValue accepts.
     */
    int decimalDigit = 2;
    ImageButton buttondone, buttonbackspace;
    /**
     * Host activity cast in onAttach; it receives the 10-character number from the done key.
     */
    OnClickListener onClickListener;
    /**
     * Looked up in onCreateView and given listeners in onViewCreated, which runs after it.
     */
    private Button button0, button1, button2, button3, button4, button5, button6, button7, button8, button9, buttonDot, buttonclose;
    /**
     * Shared fragment handed out by getInstance and reset to null in onStop; while set it holds a
     * static reference to the fragment and, through editText, to the target field.
     */
    static KeyBoardDialogFragment INSTANCE;

    /**
     * The framework recreates a fragment through this constructor with editText unset, so a
     * recreated keypad dismisses itself in onViewCreated.
     */
    public KeyBoardDialogFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only affects the dialog if called before onCreateDialog, which is why it runs
        // in onCreate; the theme is the platform Holo dialog without an action bar.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.keyboard_dialog_fragment, container);
        button0 = (Button) view.findViewById(R.id.button0);
        button1 = (Button) view.findViewById(R.id.button1);
        button2 = (Button) view.findViewById(R.id.button2);
        button3 = (Button) view.findViewById(R.id.button3);
        button4 = (Button) view.findViewById(R.id.button4);
        button5 = (Button) view.findViewById(R.id.button5);
        button6 = (Button) view.findViewById(R.id.button6);
        button7 = (Button) view.findViewById(R.id.button7);
        button8 = (Button) view.findViewById(R.id.button8);
        button9 = (Button) view.findViewById(R.id.button9);
        buttonDot = (Button) view.findViewById(R.id.buttondot);
        buttonbackspace = (ImageButton) view.findViewById(R.id.button_backspace);
        buttondone = (ImageButton) view.findViewById(R.id.button_done);
        buttonclose = (Button) view.findViewById(R.id.buttonclose);
        // Runs here because the dialog already exists at this point; when the fragment is not
        // hosted as a dialog, getDialog() is null and positioning is skipped.
        setDialogPosition();
        return view;
    }

    /**
     * Wires the touch handling on the target field and a listener for each key; all of them read
     * and write editText directly, so the field must be set by now.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null field means setView was not called or the fragment was recreated without it; the
        // keypad then closes instead of failing on the first key press.
        if (editText == null) {
            dismiss();
            return;
        }
        // Replaces any earlier touch listener on the target field, and it stays on the field after
        // the keypad closes.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Passing the event to the field's own handler first keeps tap-to-place-cursor and
                // selection working, since returning true below skips the default handling.
                v.onTouchEvent(event);

                // Hides any system soft keyboard the tap raised, so only this keypad edits the
                // field.
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return true; // the listener has consumed the event

            }
        });
        // Each digit key repeats this handler with its own digit. pos is the cursor (selection
        // start) before the edit and decides both where the digit goes and where the cursor ends
        // up.
        button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = editText.getSelectionStart();
                // Mobile-number mode has no decimal rules, only a 10-character cap, and a digit is
                // placed at the end of the text.
                if (editText.getId() == R.id.entermobileno) {

                    if (editText.getText() != null) {
                        // At exactly 10 characters the key is ignored.
                        if (editText.getText().toString().length() == 10) {
                            return;
                        }
                    }

                    int length = editText.getText().toString().length();
                    // With non-empty text under 10 characters the digit is appended at the end
                    // whatever the cursor position, and the cursor moves one past where it was:
                    // 98765 with the cursor at 5 becomes 987650 with the cursor at 6.
                    if (length > 0 && length < 10) {
                        String oldStr = editText.getText().toString();
                        String newStr = insertChar(oldStr, "0", editText.getText().toString().length());
                        editText.setText(newStr);
                        editText.setSelection(pos + 1);
                    } else if (pos == 0) {

                        String str = "0" + editText.getText();
                        editText.setText(str);
                        editText.setSelection(pos + 1);
                    }

                    // Returns so the amount rules below never run for the mobile field.
                    return;
                }

                // Amount mode inserts at the cursor only for positions 1 to 9, since a valid
                // amount has at most nine characters; position 0 is handled below as a prefix, and
                // any other position leaves the text alone.
                if (pos > 0 && pos < 10) {
                    String oldStr = editText.getText().toString();
                    String newStr = insertChar(oldStr, "0", pos);
                    // getvalidValue returns either the new text or the old one unchanged, and the
                    // old one means the digit was rejected.
                    String finalString = getvalidValue(newStr, oldStr);
                    editText.setText(getvalidValue(newStr, oldStr));
                    // A rejected digit leaves the cursor in place and an accepted one moves it
                    // past the digit: 12.3 with the cursor at 4 gives 12.30 and cursor 5, but
                    // 12.34 with the cursor at 5 would give three decimals, so text and cursor
                    // stay.
                    if (finalString.equals(oldStr))
                        editText.setSelection(pos);
                    else
                        editText.setSelection(pos + 1);
                } else if (pos == 0) {
                    // With the cursor at the start the digit is prefixed: 123456 would become
                    // 0123456, seven integer digits, so it is rejected and the cursor stays at 0.
                    String oldStr = editText.getText().toString();
                    String str = "0" + editText.getText();
                    String finalString = getvalidValue(str, editText.getText().toString());
                    // The second getvalidValue call gets finalString as its fallback, which is
                    // either str or oldStr, so the text set always equals finalString.
                    editText.setText(getvalidValue(str, finalString));
                    if (finalString.equals(oldStr))
                        editText.setSelection(pos);
                    else
                        editText.setSelection(pos + 1);
                }
            }
        });
        // Same flow as the 0 key with 1. Mobile example: an empty field with the cursor at 0
        // becomes 1, with the cursor at 1.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = editText.getSelectionStart();
                if (editText.getId() == R.id.entermobileno) {

                    if (editText.getText() != null) {
                        if (editText.getText().toString().length() == 10) {
                            return;
                        }
                    }

                    int length = editText.getText().toString().length();
                    if (length > 0 && length < 10) {
                        String oldStr = editText.getText().toString();
                        String newStr = insertChar(oldStr, "1", editText.getText().toString().length());
                        editText.setText(newStr);
                        editText.setSelection(pos + 1);
                    } else if (pos == 0) {

                        String str = "1" + editText.getText();
                        editText.setText(str);
                        editText.setSelection(pos + 1);
                    }

                    return;
                }

                if (pos > 0 && pos < 10) {
                    String oldStr = editText.getText().toString();
                    String newStr = insertChar(oldStr, "1", pos);
                    String finalString = getvalidValue(newStr, oldStr);
                    editText.setText(getvalidValue(newStr, oldStr));
                    if (finalString.equals(oldStr))
                        editText.setSelection(pos);
                    else
                        editText.setSelection(pos + 1);
                } else if (pos == 0) {
                    String oldStr = editText.getText().toString();
                    String str = "1" + editText.getText();
                    String finalString = getvalidValue(str, editText.getText().toString());
                    editText.setText(getvalidValue(str, finalString));
                    if (finalString.equals(oldStr))
                        editText.setSelection(pos);
                    else
                        editText.setSelection(pos + 1);
                }
            }
        });
        // Same flow as the 0 key with 2. Amount example: 1.5 with the cursor at 1 becomes 12.5,
        // with the cursor at 2.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = editText.getSelectionStart();
                if (editText.getId() == R.id.entermobileno) {

                    if (editText.getText() != null) {
                        if (editText.getText().toString().length() == 10) {
                            return;
                        }
                    }

                    int length = editText.getText().toString().length();
                    if (length > 0 && length < 10) {
                        String oldStr = editText.getText().toString();
                        String newStr = insertChar(oldStr, "2", editText.getText().toString().length());
                        editText.setText(newStr);
                        editText.setSelection(pos + 1);
                    } else if (pos == 0) {

                        String str = "2" + editText.getText();
                        editText.setText(str);
                        editText.setSelection(pos + 1);
                    }

                    return;
                }

                if (pos > 0 && pos < 10) {
                    String oldStr = editText.getText().toString();
                    String newStr = insertChar(oldStr, "2", pos);
                    String finalString = getvalidValue(newStr, oldStr);
                    editText.setText(getvalidValue(newStr, oldStr));
                    if (finalString.equals(oldStr))
                        editText.setSelection(pos);
                    else
                        editText.setSelection(pos + 1);
                } else if (pos == 0) {
                    String oldStr = editText.getText().toString();
                    String str = "2" + editText.getText();
                    String finalString = getvalidValue(str, editText.getText().toString());
                    editText.setText(getvalidValue(str, finalString));
                    if (finalString.equals(oldStr))
                        editText.setSelection(pos);
                    else
                        editText.setSelection(pos + 1);
                }
            }
        });
        // Same flow as the 0 key with 3. Amount example: an empty field takes the prefix branch, 3
        // has one integer digit, so the text is 3 and the cursor 1.
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = editText.getSelectionStart();
                if (editText.getId() == R.id.entermobileno) {

                    if (editText.getText() != null) {
                        if (editText.getText().toString().length() == 10) {
                            return;
                        }
                    }

                    int length = editText.getText().toString().length();
                    if (length > 0 && length < 10) {
                        String oldStr = editText.getText().toString();
                        String newStr = insertChar(oldStr, "3", editText.getText().toString().length());
                        editText.setText(newStr);
                        editText.setSelection(pos + 1);
                    } else if (pos == 0) {

                        String str = "3" + editText.getText();
                        editText.setText(str);
                        editText.setSelection(pos + 1);
                    }

                    return;
                }
                if (pos > 0 && pos < 10) {
                    String oldStr = editText.getText().toString();
                    String newStr = insertChar(oldStr, "3", pos);
                    String finalString = getvalidValue(newStr, oldStr);
                    editText.setText(getvalidValue(newStr, oldStr));
                    if (finalString.equals(oldStr))
                        editText.setSelection(pos);
                    else
                        editText.setSelection(pos + 1);
                } else if (pos == 0) {
                    String oldStr = editText.getText().toString();
                    String str = "3" + editText.getText();
                    String finalString = getvalidValue(str, editText.getText().toString());
                    editText.setText(getvalidValue(str, finalString));
                    if (finalString.equals(oldStr))
                        editText.setSelection(pos);
                    else
                        editText.setSelection(pos + 1);
                }
            }
        });
        // Same flow as the 0 key with 4. Amount example: 123456.78 with the cursor at 9 would give
        // 123456.784, three decimals, so text and cursor stay.
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = editText.getSelectionStart();
                if (editText.getId() == R.id.entermobileno) {

                    if (editText.getText() != null) {
                        if (editText.getText().toString().length() == 10) {
                            return;
                        }
                    }

                    int length = editText.getText().toString().length();
                    if (length > 0 && length < 10) {
                        String oldStr = editText.getText().toString();
                        String newStr = insertChar(oldStr, "4", editText.getText().toString().length());
                        editText.setText(newStr);
                        editText.setSelection(pos + 1);
                    } else if (pos == 0) {

                        String str = "4" + editText.getText();
                        editText.setText(str);
                        editText.setSelection(pos + 1);
                    }

                    return;
                }
                if (pos > 0 && pos < 10) {
                    String oldStr = editText.getText().toString();
                    String newStr = insertChar(oldStr, "4", pos);
                    String finalString = getvalidValue(newStr, oldStr);
                    editText.setText(getvalidValue(newStr, oldStr));
                    if (finalString.equals(oldStr))
                        editText.setSelection(pos);
                    else
                        editText.setSelection(pos + 1);
                } else if (pos == 0) {
                    String oldStr = editText.getText().toString();
                    String str = "4" + editText.getText();
                    String finalString = getvalidValue(str, editText.getText().toString());
                    editText.setText(getvalidValue(str, finalString));
                    if (finalString.equals(oldStr))
                        editText.setSelection(pos);
                    else
                        editText.setSelection(pos + 1);
                }
            }
        });
        // Same flow as the 0 key with 5. Amount example: 12. with the cursor at 3 gives 12.5,
        // which splits into 12 and 5, both within limits, and the cursor goes to 4.
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = editText.getSelectionStart();
                if (editText.getId() == R.id.entermobileno) {

                    if (editText.getText() != null) {
                        if (editText.getText().toString().length() == 10) {
                            return;
                        }
                    }

                    int length = editText.getText().toString().length();
                    if (length > 0 && length < 10) {
                        String oldStr = editText.getText().toString();
                        String newStr = insertChar(oldStr, "5", editText.getText().toString().length());
                        editText.setText(newStr);
                        editText.setSelection(pos + 1);
                    } else if (pos == 0) {

                        String str = "5" + editText.getText();
                        editText.setText(str);
                        editText.setSelection(pos + 1);
                    }

                    return;
                }
                if (pos > 0 && pos < 10) {
                    String oldStr = editText.getText().toString();
                    String newStr = insertChar(oldStr, "5", pos);
                    String finalString = getvalidValue(newStr, oldStr);
                    editText.setText(getvalidValue(newStr, oldStr));
                    if (finalString.equals(oldStr))
                        editText.setSelection(pos);
                    else
                        editText.setSelection(pos + 1);
                } else if (pos == 0) {
                    String oldStr = editText.getText().toString();
                    String str = "5" + editText.getText();
                    String finalString = getvalidValue(str, editText.getText().toString());
                    editText.setText(getvalidValue(str, finalString));
                    if (finalString.equals(oldStr))
                        editText.setSelection(pos);
                    else
                        editText.setSelection(pos + 1);
                }
            }
        });
        // Same flow as the 0 key with 6. Amount example: 12345 with the cursor at 5 gives 123456,
        // exactly six integer digits, so it is accepted with the cursor at 6.
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = editText.getSelectionStart();
                if (editText.getId() == R.id.entermobileno) {

                    if (editText.getText() != null) {
                        if (editText.getText().toString().length() == 10) {
                            return;
                        }
                    }

                    int length = editText.getText().toString().length();
                    if (length > 0 && length < 10) {
                        String oldStr = editText.getText().toString();
                        String newStr = insertChar(oldStr, "6", editText.getText().toString().length());
                        editText.setText(newStr);
                        editText.setSelection(pos + 1);
                    } else if (pos == 0) {

                        String str = "6" + editText.getText();
                        editText.setText(str);
                        editText.setSelection(pos + 1);
                    }

                    return;
                }
                if (pos > 0 && pos < 10) {
                    String oldStr = editText.getText().toString();
                    String newStr = insertChar(oldStr, "6", pos);
                    String finalString = getvalidValue(newStr, oldStr);
                    editText.setText(getvalidValue(newStr, oldStr));
                    if (finalString.equals(oldStr))
                        editText.setSelection(pos);
                    else
                        editText.setSelection(pos + 1);
                } else if (pos == 0) {
                    String oldStr = editText.getText().toString();
                    String str = "6" + editText.getText();
                    String finalString = getvalidValue(str, editText.getText().toString());
                    editText.setText(getvalidValue(str, finalString));
                    if (finalString.equals(oldStr))
                        editText.setSelection(pos);
                    else
                        editText.setSelection(pos + 1);
                }
            }
        });
        // Same flow as the 0 key with 7. Mobile example: a field already holding 10 characters
        // ignores the key at once.
        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = editText.getSelectionStart();
                if (editText.getId() == R.id.entermobileno) {

                    if (editText.getText() != null) {
                        if (editText.getText().toString().length() == 10) {
                            return;
                        }
                    }

                    int length = editText.getText().toString().length();
                    if (length > 0 && length < 10) {
                        String oldStr = editText.getText().toString();
                        String newStr = insertChar(oldStr, "7", editText.getText().toString().length());
                        editText.setText(newStr);
                        editText.setSelection(pos + 1);
                    } else if (pos == 0) {

                        String str = "7" + editText.getText();
                        editText.setText(str);
                        editText.setSelection(pos + 1);
                    }

                    return;
                }
                if (pos > 0 && pos < 10) {
                    String oldStr = editText.getText().toString();
                    String newStr = insertChar(oldStr, "7", pos);
                    String finalString = getvalidValue(newStr, oldStr);
                    editText.setText(getvalidValue(newStr, oldStr));
                    if (finalString.equals(oldStr))
                        editText.setSelection(pos);
                    else
                        editText.setSelection(pos + 1);
                } else if (pos == 0) {
                    String oldStr = editText.getText().toString();
                    String str = "7" + editText.getText();
                    String finalString = getvalidValue(str, editText.getText().toString());
                    editText.setText(getvalidValue(str, finalString));
                    if (finalString.equals(oldStr))
                        editText.setSelection(pos);
                    else
                        editText.setSelection(pos + 1);
                }
            }
        });
        // Same flow as the 0 key with 8. Amount example: .5 with the cursor at 0 gives 8.5, which
        // splits into 8 and 5 and is accepted, with the cursor at 1.
        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = editText.getSelectionStart();
                if (editText.getId() == R.id.entermobileno) {

                    if (editText.getText() != null) {
                        if (editText.getText().toString().length() == 10) {
                            return;
                        }
                    }

                    int length = editText.getText().toString().length();
                    if (length > 0 && length < 10) {
                        String oldStr = editText.getText().toString();
                        String newStr = insertChar(oldStr, "8", editText.getText().toString().length());
                        editText.setText(newStr);
                        editText.setSelection(pos + 1);
                    } else if (pos == 0) {

                        String str = "8" + editText.getText();
                        editText.setText(str);
                        editText.setSelection(pos + 1);
                    }

                    return;
                }
                if (pos > 0 && pos < 10) {
                    String oldStr = editText.getText().toString();
                    String newStr = insertChar(oldStr, "8", pos);
                    String finalString = getvalidValue(newStr, oldStr);
                    editText.setText(getvalidValue(newStr, oldStr));
                    if (finalString.equals(oldStr))
                        editText.setSelection(pos);
                    else
                        editText.setSelection(pos + 1);
                } else if (pos == 0) {
                    String oldStr = editText.getText().toString();
                    String str = "8" + editText.getText();
                    String finalString = getvalidValue(str, editText.getText().toString());
                    editText.setText(getvalidValue(str, finalString));
                    if (finalString.equals(oldStr))
                        editText.setSelection(pos);
                    else
                        editText.setSelection(pos + 1);
                }
            }
        });
        // Same flow as the 0 key with 9. Mobile example: 987654321 with the cursor at 3 becomes
        // 9876543219, the digit still at the end, and the cursor goes to 4.
        button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = editText.getSelectionStart();
                if (editText.getId() == R.id.entermobileno) {

                    if (editText.getText() != null) {
                        if (editText.getText().toString().length() == 10) {
                            return;
                        }
                    }

                    int length = editText.getText().toString().length();
                    if (length > 0 && length < 10) {
                        String oldStr = editText.getText().toString();
                        String newStr = insertChar(oldStr, "9", editText.getText().toString().length());
                        editText.setText(newStr);
                        editText.setSelection(pos + 1);
                    } else if (pos == 0) {

                        String str = "9" + editText.getText();
                        editText.setText(str);
                        editText.setSelection(pos + 1);
                    }

                    return;
                }
                if (pos > 0 && pos < 10) {
                    String oldStr = editText.getText().toString();
                    String newStr = insertChar(oldStr, "9", pos);
                    String finalString = getvalidValue(newStr, oldStr);
                    editText.setText(getvalidValue(newStr, oldStr));
                    if (finalString.equals(oldStr))
                        editText.setSelection(pos);
                    else
                        editText.setSelection(pos + 1);
                } else if (pos == 0) {
                    String oldStr = editText.getText().toString();
                    String str = "9" + editText.getText();
                    String finalString = getvalidValue(str, editText.getText().toString());
                    editText.setText(getvalidValue(str, finalString));
                    if (finalString.equals(oldStr))
                        editText.setSelection(pos);
                    else
                        editText.setSelection(pos + 1);
                }
            }
        });
        // Adds a decimal point at the cursor for amount fields. The point is not passed through
        // getvalidValue, so digit limits are checked only by later digit keys: a point at 1 in
        // 123456 gives 1.23456.
        buttonDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos;

                // The mobile field takes no point.
                if (editText.getId() == R.id.entermobileno) return;

                // Only one point per text; a second press is ignored.
                if (!TextUtils.isEmpty(editText.getText())) {
                    if (editText.getText().toString().contains("."))
                        return;
                    else pos = editText.getSelectionStart();
                } else {
                    pos = editText.getSelectionStart();
                }
                String oldString = editText.getText().toString();
                String newStr = insertChar(oldString, ".", pos);
                Log.v("Keyboard_dot_pos", pos + "and letter=" + newStr);
                editText.setText(newStr);
                // An out-of-range cursor from setSelection is caught and ignored, so the point
                // stays inserted even if the cursor cannot be placed after it.
                try {
                    editText.setSelection(pos + 1);
                } catch (IndexOutOfBoundsException ie) {

                }
            }
        });
        // The mobile field drops its last character wherever the cursor is; amount fields delete
        // the character before the cursor.
        buttonbackspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = editText.getText().toString();
                if (editText.getId() == R.id.entermobileno) {
                    int length = str.length();
                    if (str != null && length > 0) {
                        String mystr = str.substring(0, str.length() - 1);
                        editText.setText(mystr);
                    }
                    return;
                }
                // With two or more characters, the one left of the cursor is deleted from the
                // field's own Editable, so the cursor moves back one; at position 0 nothing is
                // deleted.
                if (str.length() > 1) {

                    int pos = editText.getSelectionStart();
                    if (pos > 0) {
                        editText.getText().delete(pos - 1, pos);
                    }
                } else if (str.length() <= 1) {
                    // A text of one character or none is cleared whatever the cursor, so a lone
                    // digit goes even with the cursor before it.
                    editText.setText("");
                }

            }
        });
        // The id of the edited field decides what done means; only the mobile field has a check,
        // while cash_payment and every other field just close.
        buttondone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (editText.getId()) {
                    case R.id.cash_payment:
                        getDialog().dismiss();
                        break;
                    case R.id.entermobileno:
                        // The number reaches the host through onVerify only when it has exactly 10
                        // characters.
                        if (editText.getText().toString().length() == 10) {
                            onClickListener.onVerify(editText.getText().toString());
                        } else {
                            editText.setError("Please Enter correct number");
                            break;
                        }
                        // This runs only for a 10-character number. Otherwise the error is set on
                        // the field and the keypad stays open so the number can be corrected.
                        getDialog().dismiss();
                        break;
                    default:
                        getDialog().dismiss();
                        break;
                }

            }
        });
        // Closes without any check or callback, for every field.
        buttonclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    getDialog().dismiss();

            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement the nested OnClickListener fails here at attach time,
        // before any key can be pressed.
        if (context instanceof KeyBoardDialogFragment.OnClickListener)
            onClickListener = (KeyBoardDialogFragment.OnClickListener) context;
        else
            throw new RuntimeException("OnInterfaceOfFragmentListener not implemented in context");
    }


    /**
     * Checks for a dialog first, so calling it when the fragment has no dialog does nothing.
     */
    public void dismissKeyboardDialofFragment() {
        if (getDialog() != null)
            getDialog().dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Builds the default dialog from the theme set in onCreate.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

//Let touches outside the dialog pass through and don't dim the background
        Window window = dialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }

    /**
     * Pins the window's top-left corner, as set by the gravity, at y = 240 dp and at x =
     * BillingPosActivity.widthOfLayout, used as a pixel offset.
     */
    private void setDialogPosition() {

        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.TOP | Gravity.LEFT);
            WindowManager.LayoutParams params = window.getAttributes();
            // On a screen of density 2.0 this puts the top of the keypad 480 pixels down.
            params.y = dpToPx(240);
            params.x = BillingPosActivity.widthOfLayout;
            window.setAttributes(params);
        }
    }

    /**
     * Scales density-independent pixels by the display density and truncates, e.g. 240 dp at
     * density 1.5 gives 360. It needs the fragment attached, since it calls getActivity().
     */
    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    /**
     * Returns the shared fragment, creating it on first use; the context argument is not used.
     * Because onStop resets INSTANCE, callers get the same object while the dialog is up and a new
     * one after it stops.
     */
    public static KeyBoardDialogFragment getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new KeyBoardDialogFragment();
        }
        return INSTANCE;

    }

    /**
     * Must be called before the fragment's view is created; the field is not saved, so each new
     * instance needs it set again.
     */
    public void setView(EditText editText) {
        this.editText = editText;
    }

    /**
     * Accepts newvalue unless it has more than integerDigit digits before the point or more than
     * decimalDigit after it, in which case oldValue is returned unchanged; callers detect a
     * rejection by comparing the result with the old text.
     */
    String getvalidValue(String newvalue, String oldValue) {

        Log.v("SplitNumberNewVal", "getvalidValue=" + newvalue);
        Log.v("SplitNumberOldVal", "getvalidValue=" + oldValue);
        // String.split drops trailing empty parts, so "12." gives one part and falls to the else
        // branch, where the dot is left out of the length counted. ".5" gives an empty integer part and
        // "5".
        String[] onSplit = newvalue.split("\\.");
        Log.v("SplitNumber", "getvalidValue=" + newvalue);
        // Two parts means digits follow the point, so each side is checked on its own: 1234567.5
        // fails on the integer side and 12.345 on the decimal side.
        if (onSplit.length > 1) {
            if (onSplit[0].length() > integerDigit) {
                Log.v("SplitNumber0", "" + onSplit[0]);
                return oldValue;
            } else if (onSplit[1].length() > decimalDigit) {
                Log.v("SplitNumber1", "" + onSplit[1]);
                return oldValue;
            } else {
                return newvalue;
            }
        } else {
            // With no point, or nothing after it, only the digit count matters: 1234567 is
            // rejected and 123456. is accepted with its six digits.
            if (newvalue.replace(".", "").length() > integerDigit)
                return oldValue;
            else return newvalue;
        }
    }

    /**
     * Inserts before the character at index, e.g. ("12.3", "0", 4) gives 12.30. index may run from
     * 0 to the length, where it appends; StringBuffer.insert throws
     * StringIndexOutOfBoundsException outside that range.
     */
    public static String insertChar(String originalString, String stringToBeInserted, int index) {
        // Copy the original string into a buffer
        StringBuffer newString = new StringBuffer(originalString);

        // Insert the strings to be inserted using insert() method
        newString.insert(index, stringToBeInserted);

        // return the modified String
        return newString.toString();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing INSTANCE lets getInstance build a fresh fragment once this one stops, for
        // example after it is dismissed.
        INSTANCE = null;
    }

    /**
     * Callback to the host activity. Its name hides View.OnClickListener inside this class, which
     * is why the key listeners spell out View.OnClickListener.
     */
    public interface OnClickListener {
        /**
         * Gets the entered number as text, only from the done key and only when it is 10
         * characters long.
         */
        void onVerify(String editText);
    }
}

/*
 * Asks the platform's input method service, looked up through the given context, to show the soft
 * keyboard for a view, flagged as an implicit request rather than an explicit user one.
 */
package de.psdev.formvalidations;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Helpers used by {@link Form}
 */
public class FormUtils {

    /**
     * Shows the soft keyboard for the given view
     */
    public static void showKeyboard(Context context, View view) {
        final InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}

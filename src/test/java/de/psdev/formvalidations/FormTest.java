/*
 * Tests Form under Robolectric with stub fields that log each check into a shared list, while the
 * test class itself is the error handler and logs every shown message and every reset. Each test
 * compares that log, and the focus, selection and keyboard state of one EditText, against what
 * Form is expected to do.
 */
package de.psdev.formvalidations;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs each job of {@link Form} on EditTexts in a real Activity; the test is the handler
 */
@RunWith(RobolectricTestRunner.class)
public class FormTest implements FormErrorHandler {

    /**
     * setup() moves the Activity through creation and resume, so views placed in it can take
     * focus.
     */
    private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    private final EditText mText = new EditText(mActivity);
    /** Fields checked, resets and messages, in order */
    private final List<String> mCalls = new ArrayList<>();

    public void handleError(FieldValidationException e) {
        mCalls.add(e.getMessage());
    }

    public void resetError(Field field) {
        mCalls.add("reset");
    }

    /** A field that returns valid, or throws for mText when valid is null */
    private Field field(final String name, final Boolean valid) {
        // The name is logged before returning or throwing, so the log records every field the form
        // reached, including one that threw.
        return () -> {
            mCalls.add(name);
            if (valid == null) {
                throw new FieldValidationException("empty", mText);
            }
            return valid;
        };
    }

    /** A form on mActivity, which shows mText */
    private Form form(FormErrorHandler handler, Field... fields) {
        // Every form shares mText, and its three-character text lets the selection assertions
        // check that the whole text ends up selected.
        mActivity.setContentView(mText);
        mText.setText("bad");
        final Form form = Form.with(mActivity).errorHandler(handler);
        for (final Field field : fields) {
            form.addField(field);
        }
        return form;
    }

    @Test
    public void validate() {
        assertTrue(form(this, field("a", true)).isValid());
        assertFalse(form(null, field("b", false), field("c", true)).isValid());
        // Only the first form has a handler, so a single reset comes before a; b returning false
        // does not stop c from being checked.
        assertEquals(List.of("reset", "a", "b", "c"), mCalls);
    }

    @Test
    public void failingField() {
        assertFalse(form(this, field("a", null), field("b", true)).isValid());
        assertTrue(mText.hasFocus());
        assertEquals(0, mText.getSelectionStart());
        assertEquals(3, mText.getSelectionEnd());
        assertTrue(shadowOf(mActivity.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        // Both fields are reset before any check, and b is absent because checking stops at the
        // throwing field a, after its message is shown.
        assertEquals(List.of("reset", "reset", "a", "empty"), mCalls);
    }

    @Test
    public void resetErrors() {
        form(this, field("a", true), field("b", true)).resetErrors();
        assertEquals(List.of("reset", "reset"), mCalls);
    }

    @Test
    public void noHandler() {
        // Even without a handler, a throwing field makes the form invalid and still moves focus to
        // its view.
        assertFalse(form(null, field("a", null)).isValid());
        assertTrue(mText.hasFocus());
    }
}

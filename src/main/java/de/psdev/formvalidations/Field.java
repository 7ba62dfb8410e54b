package de.psdev.formvalidations;

/**
 * A field of a {@link Form}, implemented by the library's caller
 */
public interface Field {

    /**
     * Checks the field
     * @return true if the field is valid
     * @throws FieldValidationException if the field is invalid and its view should show it
     */
    boolean isValid() throws FieldValidationException;
}

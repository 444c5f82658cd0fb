package annotation;

/**
 * Marks a plain data class.
 */
public @interface Entity {
}

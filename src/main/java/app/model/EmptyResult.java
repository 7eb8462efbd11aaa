/*
 * Its single constant serves as a non-null result value.
 */
package app.model;

/**
 * The value of a step that has nothing to report.
 */
public enum EmptyResult {
    VALUE
}

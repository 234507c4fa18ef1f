/*
 * Lets a screen hand control back to the screen that opened it.
 */
package worm;

/**
 * an element that could go back to one other element
 */
interface Backable {
    public abstract void shows();
}

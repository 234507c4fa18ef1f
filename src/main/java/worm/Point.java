/*
 * A cell of the playground.
 */
package worm;

/**
 * x and y position of an element on the playground
 */
class Point {
    final int x;
    final int y;

    Point(final int x, final int y) {
        this.x = x;
        this.y = y;
    }
}

/*
 * The worm as a chain of cells on the Playground, tail first and head last. It starts as its head
 * alone and grows out to its full length over its first moves. Directions are 0 up, 1 right,
 * 2 down and 3 left.
 */
package worm;

import java.util.Vector;

/**
 * moves the worm over the playground and lets it grow
 */
class Worm {

    /**
     * steps in x and y for each direction
     */
    private static final int[] DX = {0, 1, 0, -1};
    private static final int[] DY = {-1, 0, 1, 0};

    /**
     * cells of the worm, tail first
     */
    final Vector cells = new Vector();

    private final int wormPart;

    private int direction;

    /**
     * number of moves that still keep the tail
     */
    private int growth;

    Worm(final int wormPart, final Point head, final int length, final int direction) {
        this.wormPart = wormPart;
        this.direction = direction;
        cells.addElement(head);
        Playground.setWorm(head, wormPart);
        growth = length - 1;
    }

    /**
     * moves the head to the next cell if it is free or holds food
     *
     * @return type of element found in the next cell
     */
    int checkNextFieldAndMove() {
        final Point head = (Point) cells.lastElement();
        final Point next = new Point(head.x + DX[direction], head.y + DY[direction]);
        final int element = Playground.getElement(next);
        if (element == Playground.NONE || element == Playground.FOOD) {
            cells.addElement(next);
            Playground.setWorm(next, wormPart);
            if (growth > 0) {
                growth--;
            } else {
                Playground.clearElement((Point) cells.firstElement());
                cells.removeElementAt(0);
            }
        }
        return element;
    }

    /**
     * the next n moves keep the tail
     */
    void grow(final int n) {
        growth += n;
    }

    /**
     * sets the direction, unless it is the reverse of the current one
     */
    void changeDirection(final int d) {
        if (d != (direction + 2) % 4)
            direction = d;
    }

    /**
     * turns clockwise by the given number of quarter turns
     */
    void changeDirectionTo(final int turns) {
        direction = (direction + turns) % 4;
    }
}

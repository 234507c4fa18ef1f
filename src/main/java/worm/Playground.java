/*
 * Keeps the game field as a grid of cell types and draws it in ELEMENT_DIAMETER-pixel squares
 * through one shared Graphics. All state is static: the constructor resets both grids, queues the
 * border and the level's bricks, sets Snake's starting length and growth, creates the worm, then
 * clears the screen and calls update(). The setters only write into nextField and queue the point,
 * and update() copies each queued cell into field and draws it. As a result getElement() sees a
 * change only after the next update().
 */
package worm;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * contains all elements of the playground as a matrix
 */

class Playground {

    /**
     * number of pixels for the elements
     */
    static final int ELEMENT_DIAMETER = 3;

    /**
     * width and height of the playground
     */
    static int WIDTH = Snake.GAME_WIDTH / ELEMENT_DIAMETER;
    /**
     * Integer division: pixels at the edge that do not fill a whole ELEMENT_DIAMETER square get no
     * cell.
     */
    static int HEIGHT = Snake.GAME_HEIGHT / ELEMENT_DIAMETER;

    /**
     * Cell types double as indices into bitmaps, so every value stored in the grids must lie
     * between NONE and WORM.
     */
    final static int NONE = 0;

    final static int FOOD = NONE + 1;
    final static int BRICK = NONE + 2;
    final static int WORM = NONE + 3;


    private static final Image[] bitmaps = new Image[WORM + 1];

    static {

        byte[][] pict =
        {
                {(byte) 0, (byte) 0, (byte) 0},
                {(byte) 160, (byte) 64, (byte) 160},
                {(byte) 224, (byte) 224, (byte) 224},
                {(byte) 224, (byte) 160, (byte) 224}
        };
        for (int i = NONE; i <= WORM; i++)
            bitmaps[i] = com.siemens.mp.ui.Image.createImageFromBitmap(pict[i], ELEMENT_DIAMETER, ELEMENT_DIAMETER);
    }


    /**
     * matrix for all elements of the playground
     */
    static int[][] field;

    /**
     * next matrix for all elements of the playground
     */

    static int[][] nextField;

    /**
     *memory for the next iteration
     */
    static Point[] changesPoints;
    /**
     * Count of queued points; changesPoints holds WIDTH*HEIGHT entries, so queuing more changes
     * than that before update() overflows the array, and a cell set twice is queued twice.
     */
    static int numberOfChanges;

    /**
     * graphics context used for drawing the playground
     */
    static Graphics g;


    /**
     * instanciates the playground matrix and the initial position of
     * worm; also draws the initial playground
     */
    Playground(final int level, final Graphics g) {

	// Stored statically because drawElement and the other static methods draw through it.
	Playground.g=g;
	Font f = Font.getFont(
                Font.FACE_PROPORTIONAL,
                Font.STYLE_PLAIN,
                Font.SIZE_SMALL);
	g.setFont(f);

        // create and initialize memory for playing field
        field = new int[WIDTH][HEIGHT];
        nextField = new int[WIDTH][HEIGHT];
        for (int x = 0; x < WIDTH; x++)
            for (int y = 0; y < HEIGHT; y++) {
                field[x][y] = NONE;
                nextField[x][y] = NONE;
            }
        changesPoints = new Point[WIDTH * HEIGHT];
        numberOfChanges = 0;

        // boundaries:
        for (int x = 0; x < WIDTH; x++) {
            setBrick(new Point(x, 0));
            setBrick(new Point(x, HEIGHT - 1));
        }
        for (int y = 1; y < HEIGHT - 1; y++) {
            setBrick(new Point(0, y));
            setBrick(new Point(WIDTH - 1, y));
        }

	// initial size and rate of growth
        Snake.INITIAL_LENGTH = WIDTH * HEIGHT / 100;
        Snake.GROWTH_RATE = Snake.INITIAL_LENGTH / 2;
	Snake.INITIAL_LENGTH=Math.max(Snake.INITIAL_LENGTH,1);
	Snake.GROWTH_RATE=Math.max(Snake.GROWTH_RATE,1);

	// initialize head's position, direction of worm and numbers of bricks on the level
	Point init_head_pos;
        int init_dir=0;
	final int number_of_bricks;

	// Levels 1 to 6 have fixed layouts; any other level places random bricks, whose count is 0 for
	// level 0.
	switch(level) {
	case 1:
		// no obstruction for the worm
		init_head_pos = new Point(WIDTH/2,HEIGHT/2);
		init_dir=3;
		break;
	case 2:
		// horizontal line of brick
		for (int x=(WIDTH/3); x<=(2*WIDTH/3); x++) {
			setBrick(new Point(x,HEIGHT/2));
		}
		init_head_pos = new Point(WIDTH/2,HEIGHT/4);
		init_dir=1;
		break;
	case 3:
		// vertical line of brick
		for (int y=2; y<HEIGHT-1; y=y+2) {
			setBrick(new Point(WIDTH/2,y));
		}
		init_head_pos = new Point(WIDTH/4,HEIGHT/2);
		init_dir=0;
		break;
	case 4:
		// double line of brick in both sides of the playing field leaving a place for the worm to pass on top
		for (int y=1; y<(2*HEIGHT/3); y++) {
			setBrick(new Point(WIDTH/5,y));
			setBrick(new Point(3*WIDTH/5,y));
		}
		for (int y=HEIGHT-1; y>(HEIGHT/3); y--) {
			setBrick(new Point(2*WIDTH/5,y));
			setBrick(new Point(4*WIDTH/5,y));
		}
		init_head_pos = new Point(WIDTH/2,HEIGHT/2);
		init_dir=2;
		break;
	case 5:
		// square of brick in the middle of the playing field with position of worm near the top of it
		for (int x=WIDTH/3; x<=2*WIDTH/3; x++) {
			if (x!=WIDTH/2) {
				setBrick(new Point(x,HEIGHT/3));
				setBrick(new Point(x,2*HEIGHT/3));
			}
		}
		for (int y=HEIGHT/3; y<=2*HEIGHT/3; y++) {
			if (y!=HEIGHT/2) {
				setBrick(new Point(WIDTH/3,y));
				setBrick(new Point(2*WIDTH/3,y));
			}
		}
		init_head_pos = new Point(WIDTH/2,HEIGHT/6);
		init_dir=3;
		break;
	case 6:
		// complicated maze with initial position of the worm at the top
		for (int x=1; x<WIDTH; x++) {
			if (x!=WIDTH/3 && x!=2*WIDTH/3) {
				setBrick(new Point(x,HEIGHT/4));
				setBrick(new Point(x,3*HEIGHT/4));
			}
			if (x!=WIDTH/2) {
			setBrick(new Point(x,HEIGHT/2));
			}
		}
		init_head_pos = new Point(WIDTH/2,2);
		init_dir=1;
		break;
	default:
		// randomly placed bricks (amount depending on level and playing field)
		init_head_pos = new Point(WIDTH/2,HEIGHT/2);
		init_dir=1;
		// For example, level 8 on a 30 by 20 grid gives 8*600/800 = 6 bricks.
		number_of_bricks=level*WIDTH*HEIGHT/800;
		for (int i=0; i<number_of_bricks; i++){
			Point pos;
    			do {
    				// Positions lie in 1..WIDTH-2 and 1..HEIGHT-2, inside the border; a brick may
    				// land on an earlier one.
    				pos=new Point((Math.abs(Snake.randomInt())%(WIDTH-2))+1,(Math.abs(Snake.randomInt())%(HEIGHT-2))+1);
				// checks init head so that the player can leave his position
    			} while (pos.y==init_head_pos.y && pos.x>=init_head_pos.x && pos.x<=init_head_pos.x+3);
   			setBrick(pos);
		}
		break;
	}

        // create the worm
        Snake.worm = new Worm(WORM, init_head_pos, Snake.INITIAL_LENGTH, init_dir);

        // draw initial matrix
        clearScreen();
        // update() draws every border and level brick queued so far onto the blank screen.
        update();
    }

    public void clearScreen() {
		// Saves and restores the current color so the white fill does not change later drawing.
		int c=g.getColor();
		g.setColor(255,255,255);
		g.fillRect(0,0,Snake.GAME_WIDTH-1,Snake.GAME_HEIGHT-1);
		g.setColor(c);
    }

    /**
     * sets element on the playground
     * <p/>
     * in method update() the elements are entered into the field matrix
     * and drawn
     */
    private static void setBrick(final Point knot) {
        nextField[knot.x][knot.y] = BRICK;
        changesPoints[numberOfChanges++] = knot;
    }

    static void setFood(final Point knot) {
        nextField[knot.x][knot.y] = FOOD;
        changesPoints[numberOfChanges++] = knot;
    }

    static void setWorm(final Point knot, final int wormPart) {
        nextField[knot.x][knot.y] = wormPart;
        changesPoints[numberOfChanges++] = knot;
    }

    static void clearElement(final Point knot) {
        nextField[knot.x][knot.y] = NONE;
        changesPoints[numberOfChanges++] = knot;
    }

    /**
     * @param knot
     * @return type of element at position 'knot' in matrix
     */
    static int getElement(final Point knot) {
        return field[knot.x][knot.y];
    }

    /**
     * draws element at position knot
     */
    private static void drawElement(final int x, final int y) {
	// The cell's type selects the bitmap, and x and y are scaled by ELEMENT_DIAMETER to pixel
	// coordinates.
	g.drawImage(bitmaps[field[x][y]], x * ELEMENT_DIAMETER, y * ELEMENT_DIAMETER,
                g.TOP | g.LEFT);
    }

    /**
     * draws the changed elements to the playground, updating their state according to the matrix
     */
    static void update() {
        // Only queued cells are copied and redrawn, so the rest of the screen is left as it was
        // drawn before.
        for (int i = 0; i < numberOfChanges; i++) {
            final int x = changesPoints[i].x;
            final int y = changesPoints[i].y;
            // put element from next state matrix into state matrix
            field[x][y] = nextField[x][y];
            drawElement(x, y);
        }
        // Resetting the count empties the queue for the next frame; old points stay in the array
        // and are overwritten.
        numberOfChanges = 0;
        // The game draws outside paint(), so ask for a repaint to bring it on screen.
        Snake.canvas.repaint();
    }

    /**
     * draws complete field matrix on display
     */
    static void drawAllElements() {
        for (int x = 0; x < WIDTH; x++)
            for (int y = 0; y < HEIGHT; y++)
                if (field[x][y]!=NONE) drawElement(x, y);
    }

}

package worm;

import com.siemens.mp.game.Vibrator;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// This class is responsible for executing the complete game functionality (the game loop).
class SnakeCanvas extends Canvas
{
	//-- graphics instance for rendering and painting
	//-- made it static so that it can be used also in class Playground
	private static Graphics		g; 

	//-- Bitmap displayed by setBitmapImage()
	private Image			bitmap;
	//-- left and top coordinate for displaying the bitmap passed to
	//-- setBitmapImage().
	private int				left;
	private int				top;


	// Constructor
	// Initializes all game elements
	public SnakeCanvas()
	{
		// Set the game height to the screen height excluding the status line
		Snake.GAME_HEIGHT = super.getHeight() - 15;
		Snake.GAME_WIDTH = super.getWidth();

		// Start in the initial state
		Snake.state = Snake.INIT;
		Snake.gameOver = false;
		Snake.lives = Snake.INITIAL_LIVES;
		Snake.score = 0;
		Snake.mayChangeDirection = false;
	}

	// Draws a white rectangle with original width and height
	public void clearScreen()
	{
		clearScreen(0);
	}

	// Draws a white rectangle from line top to the bottom of the screen
	private void clearScreen(int top)
	{
		// Restore the previous color afterwards so later drawing keeps the color it expects.
		int save = g.getColor();
		g.setColor(255,255,255);
		g.fillRect(0, top, super.getWidth(), super.getHeight() - top);
		g.setColor(save);
	}

	// Stores the Graphics instance passed by the MIDP environment.
	// It must not be included into the game loop but rather be called
	// whenever MIDP transmits a Graphic instance through the paint method.
	//-- The graphics instance referenced by g is the variable which
	//-- allows us to paint.
	public void paint( Graphics g )
	{
		// This sets the static field shared by all drawing methods. It stays null until the first
		// paint call, so clearScreen(), displayStatus() and run() need paint to have happened
		// first.
		this.g = g;
	}

	// Is called by the MIDP environment when the MIDlet is paused.
    public void hideNotify()
	{
		// If it was running then pause it
		if(Snake.state == Snake.PLAY)
			Snake.state = Snake.PAUSED;
	}

	// Is called by the MIDP environment when the MIDlet is resumed.
    public void showNotify()
	{
		// If it was paused then redraw the whole screen
		if(Snake.state == Snake.PAUSED)
		{
			clearScreen();
			Playground.drawAllElements();
			displayStatus();
		}
	}

	// Advances the game state on a key press and changes the
	// direction of the worm while the game is running.
	public void keyPressed(int key)
	{
		// The game action handles arrow and soft keys. The raw key is still needed for the numeric
		// switch below.
		int	gameAction = getGameAction(key);

		// Nothing to prepare in the initial state
		if(Snake.state != Snake.IDLE && Snake.state == Snake.INIT)
		{
		}

		if(Snake.state == Snake.WAIT_FOR_KEY)
		{
			Snake.state = Snake.IDLE;
		}

		// Continue after pause
		if(Snake.state == Snake.PAUSED)
		{
			// Once resumed, state is PLAY, so the same key press also reaches the direction switches
			// below and can turn the worm straight away.
			Snake.state = Snake.PLAY;
			// 5 starts as well as pauses, so it must not pause again below
			if(key == '5')
				return;
		}


		// Switch according to the different arrows and send the appropriate
		// direction to the worm.
		if(Snake.state == Snake.PLAY && Snake.mayChangeDirection)
		{
			// Each accepted turn clears mayChangeDirection. The game loop sets it again only after
			// the next Playground.update(), so the worm turns at most once per step.
			switch(gameAction)
			{
				case DOWN:
					Snake.mayChangeDirection=false;
					Snake.worm.changeDirection(2);
					break;
				case UP:
					Snake.mayChangeDirection=false;
					Snake.worm.changeDirection(0);
					break;
				case LEFT:
					Snake.mayChangeDirection=false;
					Snake.worm.changeDirection(3);
					break;
				case RIGHT:
					Snake.mayChangeDirection=false;
					Snake.worm.changeDirection(1);
					break;
			    //-- called by GAME_C = 11
                case GAME_C: 
					Snake.mayChangeDirection=false;
					Snake.worm.changeDirectionTo(1);
					break;
				//-- called by GAME_A = 9
                case GAME_A: 
					Snake.mayChangeDirection=false;
					Snake.worm.changeDirectionTo(3);
					break;
				default:
					break;
			}
		}

		// Numeric keypad controls
		if(Snake.state == Snake.PLAY && Snake.mayChangeDirection)
		{
			// This switch uses the raw key code. It runs only if the switch above accepted no
			// turn, because an accepted turn has already cleared mayChangeDirection.
			switch(key)
			{
				case '2':
					Snake.mayChangeDirection=false;
					Snake.worm.changeDirection(0);
					break;
				case '8':
					Snake.mayChangeDirection=false;
					Snake.worm.changeDirection(2);
					break;
				case '4':
					Snake.mayChangeDirection=false;
					Snake.worm.changeDirection(3);
					break;
				case '6':
					Snake.mayChangeDirection=false;
					Snake.worm.changeDirection(1);
					break;
				// 3 turns right also where it is not GAME_C
				case '3':
					Snake.mayChangeDirection=false;
					Snake.worm.changeDirectionTo(1);
					break;
				case '5':
					// Pause
					Snake.state = Snake.PAUSED;
					// Pausing leaves mayChangeDirection set. The key that resumes can therefore
					// turn the worm.
					break;
				default:
					break;
			}
		}

	}


	// GAME LOOP
	public void run()
	{
		// Levels start at 1. The level also scales the score, which is level times item number.
		int level = 1;

		// Run as long as the game is not over
		while(Snake.gameOver != true)
		{
			Snake.allEaten = false;
			// Run a board as long as it is not completely eaten OR the game is
			// not over
			while( (Snake.gameOver != true) && (Snake.allEaten != true) )
			{
				// Drop the old board and worm before collecting garbage, so the new Playground is
				// not allocated while the old one is still reachable.
				Snake.worm = null;
				Snake.playground = null;

				// Start Garbage Collection
				System.gc();


				///
				///     New game
				///


				Snake.mayChangeDirection = true;


				///
				///     Initial
				///

				// Create a Playground for the current level
				Snake.playground = new Playground(level,g);
				// Calculate starting length of worm
				Snake.INITIAL_LENGTH = Math.max(Playground.WIDTH * Playground.HEIGHT / 100,1);
				// Calculate growth of worm for each item eaten
				Snake.GROWTH_RATE = Math.max(Snake.INITIAL_LENGTH / 2,1);

				// Display score and number of lives to play with
				displayStatus();

				// Start paused until the user presses a key
				Snake.state = Snake.PAUSED;


				///
				//     Runs the game loop for the 10 food items of the board
				///

				foodLoop:
				for(int i=1; i<=Snake.FOOD_PIECES; i++)
				{
					// For a non-negative random value the coordinates fall in 1..WIDTH-2 and
					// 1..HEIGHT-2, which skips the border walls. The search repeats until it hits
					// a free cell.
					Point	foodPoint;

					// Find a free position for new food item, don't use surrounding walls
					do
						foodPoint = new Point(Snake.randomInt()%(Playground.WIDTH-2)+1,
											  Snake.randomInt()%(Playground.HEIGHT-2)+1);
					while(Playground.getElement(foodPoint) != Playground.NONE);
					// Place new food item
                    Playground.setFood(foodPoint);
                    //-- We execute an update in order to make the food item
					//-- visible on screen
				    Playground.update();

					// Run until the item is eaten or a life is lost
					while(true)
					{
						// While paused the loop polls state, which is volatile, without sleeping
						// until keyPressed sets it to PLAY.
						int 	control;

						// A new game has replaced this one: leave it, here and after the step
						if(this != Snake.canvas)
							return;

						// Wait while the game is paused
						if(Snake.state == Snake.PAUSED)
							continue;

						// Move the worm and let it grow if necessary
						// NONE = moved, FOOD = food eaten, BRICK or WORM = life lost
						control = Snake.worm.checkNextFieldAndMove();

					///
					//-- Player's life is lost. Vibrator and graphic update
					///

						if(control >= Playground.BRICK)
						{
							// Decrease the number of lives
							Snake.lives--;
							// If we don't have lives to continue the game -> "gameOver"
							if(Snake.lives == 0)
								Snake.gameOver = true;

							// Creates a new Vibrator class and pulses it for 250ms
							new DeadVibrator();
							// Vibrate for 250 ms.
							Vibrator.triggerVibrator(250);


					///
					//-- Draws the graphics
					///

							// Update the status line
							displayStatus();
						}


					///
					//-- Draws the graphics
					///

						//-- mayChangeDirection is a boolean which ensures that
						//-- the player has the time to press a key between two
						//-- graphical updates.
						Snake.mayChangeDirection = true;
						// Redraw after every step, whether the worm moved, ate or died.
						Playground.update();

						// Wait only if the worm is still alive
						if(control <= Playground.FOOD)
						{
							// The 100 ms pause sets the pace, about ten steps a second. After a
							// death the board is left immediately.
							try
							{
								Thread.sleep(Snake.DELAY);
							}
							catch (InterruptedException ie) { /* ignore */ }
						}
						if(this != Snake.canvas)
							return;


					///
					//-- Player has either eaten or lost
					///

						if(control != Playground.NONE)
						{
							// If user has eaten
							if(control == Playground.FOOD)
							{
								// Add level times item number to current score
								Snake.score += level * i;
								// Display the score
								displayStatus();
								// Check if last item was eaten
								if(i == Snake.FOOD_PIECES)
									Snake.allEaten = true;
								// If we didn't eat all items grow the worm
								else
									Snake.worm.grow(Snake.GROWTH_RATE);
							}

							// Died: leave this board
							if(control >= Playground.BRICK)
								break foodLoop;

							// Eaten: place the next item
							break;
						}

					}
				}


				///
				//-- End of board processing
				///

				Snake.state = Snake.INIT;
				// The user cannot change the direction of the worm after the
				// current board has ended
				Snake.mayChangeDirection = false;

			}

			// The level rises only after a board is fully eaten. A death restarts the same level
			// with a new Playground and the food count back at 1. Score and lives carry over.
			level++;

		}
	}

	public void setBitmapImage( Image inputImage )
	{
		bitmap = inputImage;

		// Position calculates center
		left = super.getWidth() - bitmap.getWidth();
		// A 96 pixel image on a 101 pixel screen gives left = 5 / 2 = 2. An image larger than the
		// screen gives a negative offset.
		left = left / 2;
		top = super.getHeight() - bitmap.getHeight();
		top = top / 2;

		// Draw the bitmap
		g.drawImage(bitmap, left, top, Graphics.TOP|Graphics.LEFT);
	}

	// Shows the title picture. The Graphics g is stored by the first paint call, which may come
	// after the MIDlet thread gets here, so wait for it first.
	public void displayHelpScreen()
	{
		while(g == null)
		{
			repaint();
			try
			{
				Thread.sleep(50L);
			}
			catch (InterruptedException ie) { /* ignore */ }
		}
		clearScreen();
		setBitmapImage(WormBitmapData.getWormBitmapData());
		repaint();
	}

	public void displayGoodByeScreen()
	{
		String GoodBye =    "\nGOODBYE";
		String GoodBye2 =   "\n\nPlease wait!";
		String GoodBye3 =   "\n\n\n\nSaving data";
        Font English_FONT_SMALL = Font.getFont (Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL );
        Font English_FONT_BOLD = Font.getFont (Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

    
    	clearScreen();
        g.setFont(English_FONT_BOLD);
		g.drawString(GoodBye, super.getWidth()/2,0, Graphics.HCENTER|Graphics.TOP);    
        g.setFont(English_FONT_SMALL);
		// The second line starts at 110% of the bold font height, the third one small line below it.
		g.drawString(GoodBye2, super.getWidth()/2, English_FONT_BOLD.getHeight()*110/100,Graphics.HCENTER|Graphics.TOP );    
        g.setFont(English_FONT_SMALL);
		g.drawString(GoodBye3, super.getWidth()/2, English_FONT_BOLD.getHeight()*110/100 + English_FONT_SMALL.getHeight(),Graphics.HCENTER|Graphics.TOP );    

	}

	public void displayStatus()
	{
		// x is negative when the text is wider than GAME_WIDTH.
		int x;

		// Setup the status line string with score and number left.
		String s = WormText.getText(WormText.LANGUAGE, WormText.SCORE) + Integer.toString( Snake.score ) +
					WormText.getText(WormText.LANGUAGE, WormText.LIVES) + Integer.toString( Snake.lives );

		// Center it on screen
		x = (Snake.GAME_WIDTH - Playground.g.getFont().stringWidth( s )) / 2;

		// Display it on screen, over a cleared status line
		clearScreen(Snake.GAME_HEIGHT);
		g.drawString(s, x, Snake.GAME_HEIGHT,Graphics.TOP|Graphics.LEFT);
	}

	/**
	 * Draws only the score, centered on the full screen. Nothing is cleared first.
	 */
	public void displayScores()
	{
		String sTotal = WormText.getText(WormText.LANGUAGE, WormText.SCORE) + Integer.toString(Snake.score);

		g.drawString(sTotal, super.getWidth()/2,super.getHeight()/2, Graphics.HCENTER|Graphics.BASELINE );    
	}
}

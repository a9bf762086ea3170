/*
 * Runs one game of building words on a square letter grid, for two players or for one player
 * against a solver, and saves, loads and restores that game. Each cell is a Button whose id is row
 * * boardSize + col. onTouch moves inputMode from AddLetter (pick an active cell and choose its
 * letter in ActivityChooseLetter, which comes back in onActivityResult) to CreateWord (drag
 * through adjacent lettered cells) to AddWord (tap the path to submit it). A submitted word is
 * checked against the game, the word list and the local words table, then placed in gameState or
 * offered for adding through AddWordDialog. After each placement or skip, refreshBoard repaints
 * from gameState, and against the CPU runCpuTurn hands the board to the solver. The grid itself is
 * built in onWindowFocusChanged, and the drag handling depends on the cell sizes and cellBounds
 * computed there.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import com.solbebex.mikeherasimov.nouncraft.R;
import com.solbebex.mikeherasimov.nouncraft.SolverCallback;
import com.solbebex.mikeherasimov.nouncraft.SolverHandler;
import com.solbebex.mikeherasimov.nouncraft.WebSearchIntentFactory;
import com.solbebex.mikeherasimov.nouncraft.WordGridSolver;
import com.solbebex.mikeherasimov.nouncraft.state.DatabaseHolder;
import com.solbebex.mikeherasimov.nouncraft.state.Settings;
import com.solbebex.mikeherasimov.nouncraft.state.WordListHolder;
import com.solbebex.mikeherasimov.nouncraft.ui.style.ButtonStyle;
import com.solbebex.mikeherasimov.nouncraft.ui.style.CellBounds;
import com.dorvara.app.core.geometry.Point;
import com.dorvara.app.game.model.Difficulty;
import com.dorvara.app.game.model.PuzzleAction;
import com.dorvara.app.game.model.WordSearchPuzzle;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.LinkedList;
import java.util.List;

/**
 * Listens for cell touches and for clicks on the added-word view, and is also the target of the
 * solver and dialog callbacks, so the whole move is carried in the fields below and shared by all
 * of these handlers.
 */
public class ActivityPlay extends Activity implements View.OnClickListener, View.OnTouchListener,
        SolverCallback, AddWordCallback, MessageCallback, SaveNameCallback, SkipTurnCallback {
    //views
    Toolbar toolbar;
    TextView p1ScoreView, p2ScoreView;
    TextView p1NameView, p2NameView;
    /**
     * Holds the two player groups whose text color refreshBoard switches to mark whose turn it is.
     */
    PlayerInfoViews playerInfo;
    TableLayout gridLayout;
    /**
     * Indexed [row][col]; each button's id is row * boardSize + col, which onTouch, showWord and
     * clearSelectionColors use to map ids back to cells.
     */
    Button[][] buttons;
    TextView addedWordView;
    /**
     * Found by fragment id in onCreate; refreshBoard fills the panes only when both are present.
     */
    FragmentWordList leftPane;
    FragmentWordList rightPane;
    //style
    int cellSize;
    ButtonStyle buttonColors;
    /**
     * Taken from Settings in onCreate and reapplied on every configuration change; it picks the
     * player-info layouts, the cell-size rule and whether the list menu item shows.
     */
    int orientation;
    //data
    SQLiteDatabase database;
    PowerManager.WakeLock wakeLock;
    WordSearchPuzzle gameState;
    /**
     * False until onWindowFocusChanged has built the grid; while it is false, refreshBoard copies
     * every letter from gameState into the buttons, and afterwards it leaves button text alone.
     */
    boolean layoutDone;
    int boardSize;
    boolean againstCpu;
    /**
     * Created only when againstCpu is set, and passed to each WordGridSolver that runCpuTurn
     * starts.
     */
    SolverHandler cpuPlayer;
    Difficulty difficulty;
    //selection
    int selectedRow, selectedCol;
    /**
     * Id of the cell picked for the new letter, whose row and column are kept in selectedRow and
     * selectedCol; a drawn path must contain this id before inputMode becomes AddWord.
     */
    int lastTouchedId;
    /**
     * Pixel rectangles of the cells in the grid's coordinates, filled once in onWindowFocusChanged
     * and searched on each ACTION_MOVE.
     */
    CellBounds[][] cellBounds;
    /**
     * Ids in the order they were added, so getLast is the end of the path; clearSelectionColors
     * walks it to undo the fills.
     */
    LinkedList<Integer> selectedIds;
    /**
     * Letters of the current path, in the same order as selectedIds; this is the word that gets
     * checked, placed and stored.
     */
    StringBuilder wordBuilder;
    /**
     * Gesture state: AddLetter waits for a cell to be picked, CreateWord lets a path be dragged,
     * and AddWord waits for a tap on the path to submit it.
     */
    PuzzleAction inputMode;

    /**
     * Starts in AddLetter with an empty selection; the views and gameState are set up later, in
     * onCreate.
     */
    public ActivityPlay() {
        super();
        inputMode = PuzzleAction.AddLetter;
        selectedIds = new LinkedList<Integer>();
        wordBuilder = new StringBuilder(10);
    }

    /**
     * Only creates the buttons and wires their touches; they are added to the grid in
     * onWindowFocusChanged once the cell size is known. For example, with boardSize 5, row 1 col 2
     * gets id 7, and onTouch recovers 7 / 5 = 1 and 7 % 5 = 2.
     */
    private void createButtons() {
        buttons = new Button[boardSize][boardSize];
        //initialize buttons
        for(int i = 0; i < boardSize; i++) {
            for(int j = 0; j < boardSize; j++) {
                buttons[i][j] = new Button(this);
                buttons[i][j].setId(i * boardSize + j);
            }
        }
        //set touch listeners
        for(Button[] arr: buttons) {
            for(Button b: arr) {
                // onTouch returns true for every event, so the buttons' own click handling never
                // sees the gesture.
                b.setOnTouchListener(this);
            }
        }
    }

    /**
     * Drops the path being built and the letter not yet placed, then returns to AddLetter; called
     * on cancel, on skip and when a word is already in the game.
     */
    private void resetSelection() {
        clearSelectionColors();
        selectedIds.clear();
        wordBuilder.delete(0, wordBuilder.length());
        addedWordView.setText("");
        // The text is cleared only while gameState still reports the cell as active, so a cell it
        // no longer treats as active keeps its letter.
        if (gameState.isActive(selectedRow, selectedCol)) {
            buttons[selectedRow][selectedCol].setText("");
        }
        inputMode = PuzzleAction.AddLetter;
    }

    /**
     * Starts the solver only while the board has room; it works through cpuPlayer, which was built
     * from this activity.
     */
    private void runCpuTurn() {
        if (!gameState.isFull()) {
            WordGridSolver solverTask = new WordGridSolver(cpuPlayer, gameState, difficulty);
            solverTask.run();
        }
    }

    /**
     * Repaints the board from gameState: scores, word lists, cell outlines and the turn marker. It
     * clears the fills of selectedIds first, so a caller that wants the highlight gone must call
     * it before emptying selectedIds.
     */
    private void refreshBoard() {
        clearSelectionColors();
        // Letters are copied only before the first layout; after that, button text stays as
        // onActivityResult and showHint left it.
        if(!layoutDone) {
            for (int i = 0; i < boardSize; i++) {
                for (int j = 0; j < boardSize; j++) {
                    buttons[i][j].setText(String.valueOf(gameState.getLetter(i, j)));
                }
            }
        }
        // Index 0 is player one and index 1 is player two, the same order the panes and the
        // ActivityAddedWords extras use.
        int[] wordLengths = gameState.getWordLengths();
        List<String[]> wordLists = gameState.getWordLists();
        p1ScoreView.setText(String.valueOf(wordLengths[0]));
        p2ScoreView.setText(String.valueOf(wordLengths[1]));
        if (leftPane != null && rightPane != null) {
            leftPane.setWords(wordLists.get(0));
            rightPane.setWords(wordLists.get(1));
        }
        //paint new words green and selectables white
        for(int i = 0; i < boardSize; i++) {
            for(int j = 0; j < boardSize; j++) {
                if (gameState.isActive(i, j)) {
                    int width = Math.round(getResources().getDimension(R.dimen.strokeWidth));
                    ((GradientDrawable)buttons[i][j].getBackground()).setStroke(width, buttonColors.colors[1]);
                    buttons[i][j].setTextColor(buttonColors.colors[1]);
                }
                // The filled check runs second, so a cell that is both active and filled ends with
                // the filled color.
                if (gameState.isFilled(i, j)) {
                    int width = Math.round(getResources().getDimension(R.dimen.strokeWidth));
                    ((GradientDrawable)buttons[i][j].getBackground()).setStroke(width, buttonColors.colors[2]);
                    buttons[i][j].setTextColor(buttonColors.colors[2]);
                }
            }
        }
        //set player column to current color
        // Turn owner is wordCount modulo the number of player groups; e.g. two groups and
        // wordCount 5 highlight group 1. Skipping a turn increments wordCount for the same effect.
        int playerNumber = gameState.wordCount % playerInfo.groups.length;
        for(int i = 0; i < playerInfo.groups.length; i++) {
            if (i == playerNumber) {
                PlayerInfoViews.setChildrenTextColor(playerInfo.groups[i], playerInfo.activeColor);
            } else {
                PlayerInfoViews.setChildrenTextColor(playerInfo.groups[i], playerInfo.normalColor);
            }
        }
    }

    /**
     * Resets the fill of every selected cell to transparent, looking each button up by the id
     * createButtons gave it.
     */
    private void clearSelectionColors() {
        for (int id : selectedIds) {
            ((GradientDrawable)findViewById(id).getBackground())
                    .setColor(getResources().getColor(R.color.transparent));
        }
    }

    /**
     * Writes a letter straight into a cell without changing gameState or the selection.
     */
    @Override
    public final void showHint(int i, int j, char letter) {
        buttons[i][j].setText(String.valueOf(letter));
    }

    /**
     * Adds one solver cell to the highlighted path, with cell.x taken as the row and cell.y as the
     * column, and appends that button's current text to addedWordView. Successive calls therefore
     * spell out the word, and onSolved later clears the fills.
     */
    @Override
    public final void showWord(Point cell) {
        int currentRow = cell.x;
        int currentCol = cell.y;

        selectedIds.add(currentRow * boardSize + currentCol);
        Button btn = buttons[currentRow][currentCol];
        buttonColors.applyFillColor(btn);
        String buttonText = btn.getText().toString();
        String newText = addedWordView.getText() + buttonText;
        addedWordView.setText(newText);
    }

    /**
     * Writes againstCpu, gameState and difficulty in that order; the load branch of onCreate reads
     * them back in the same order, so both sides must change together.
     */
    @Override
    public final void onSaveNameEntered(String filename) {
        FileOutputStream fileStream = null;
        // Stays game_not_saved unless the try block runs to its last statement, so any exception
        // leads to the failure toast.
        int message = R.string.game_not_saved;
        try {
            // The file name carries the current locale; on an exception the message says the game
            // was not saved.
            fileStream = openFileOutput(
                    filename + "-" + Settings.INSTANCE.dictionary + ".sav",
                    MODE_PRIVATE);
            ObjectOutputStream objectStream = new ObjectOutputStream(fileStream);
            objectStream.writeBoolean(againstCpu);
            objectStream.writeObject(gameState);
            objectStream.writeObject(difficulty);
            objectStream.close();
            message = R.string.game_saved;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            // A name with a path separator
            e.printStackTrace();
        }
        CharSequence text = getResources().getString(message);
        int duration = Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(this, text, duration);
        toast.show();
    }

    /**
     * Runs refreshBoard before clearing selectedIds because refreshBoard removes the fills of the
     * cells in selectedIds; the other order would leave the solver's word highlighted.
     */
    @Override
    public final void onSolved() {
        refreshBoard();
        selectedIds.clear();
    }

    /**
     * Returns a dialog that is already showing and cannot be cancelled, so it stays on screen
     * until the code holding it dismisses it.
     */
    @Override
    public final Dialog createDialog() {
        Dialog progressDialog = new Dialog(this, R.style.DialogTransparentTheme);
        progressDialog.show();
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    /**
     * Calls the superclass directly, because this class's onBackPressed only opens the exit
     * dialog; calling it here would reopen the dialog instead of leaving.
     */
    @Override
    public final void onMessageConfirmed() {
        super.onBackPressed();
    }

    /**
     * Accepts a word that was not known: it is placed like a known one, then stored with the
     * current dictionary in the words table, where the onTouch query finds it on later turns.
     * Against the CPU the solver then plays.
     */
    @Override
    public final void onAddWordConfirmed() {
        //notify our grid and view changes
        gameState.placeWord(selectedRow, selectedCol,
                buttons[selectedRow][selectedCol].getText().charAt(0),
                wordBuilder.toString());
        inputMode = PuzzleAction.AddLetter;
        //save word locally
        ContentValues values = new ContentValues();
        values.put("word", wordBuilder.toString());
        values.put("locale", Settings.INSTANCE.dictionary);
        database.insert("words", null, values);
        //reset view state
        addedWordView.setText("");
        inputMode = PuzzleAction.AddLetter;
        refreshBoard();
        wordBuilder.delete(0, wordBuilder.length());
        if (againstCpu) {
            runCpuTurn();
        }
    }

    /**
     * Discards the path and the chosen letter; the turn is not passed.
     */
    @Override
    public final void onAddWordCancelled() {
        resetSelection();
    }

    /**
     * Throws away any half-built move, then passes the turn by incrementing wordCount, which
     * refreshBoard uses to pick the highlighted player.
     */
    @Override
    public final void onSkipTurnConfirmed() {
        resetSelection();
        gameState.wordCount++;
        refreshBoard();
        if (againstCpu) {
            runCpuTurn();
        }
    }

    /**
     * Ignores requestCode and resultCode; only a result carrying data counts. The letter goes into
     * the cell saved when the chooser was launched, and the mode switches to CreateWord. A missing
     * letter extra yields '\0', which ACTION_MOVE treats as an empty cell. A result without data
     * leaves the letter and inputMode unchanged.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (data != null) {
            char chosenLetter = data.getCharExtra("letter", '\0');
            //set letter in button
            buttons[selectedRow][selectedCol].setText(String.valueOf(chosenLetter));
            inputMode = PuzzleAction.CreateWord;
        }
    }

    /**
     * Back does not leave directly; it opens MessageDialog, and the activity leaves in
     * onMessageConfirmed.
     */
    @Override
    public void onBackPressed() {
        Bundle args = new Bundle();
        args.putString("title", getResources().getString(R.string.exit));
        args.putString("message", getResources().getString(R.string.exit_message_progress));
        MessageDialog dialog = new MessageDialog();
        dialog.setArguments(args);
        dialog.show(getFragmentManager(), "tag");
    }

    /**
     * The added-word view is the only view registered for clicks here. In AddLetter, tapping it
     * starts a web search for its text; after a solver turn that text is whatever showWord
     * appended.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddedWord:
                if (inputMode == PuzzleAction.AddLetter) {
                    WebSearchIntentFactory factory = new WebSearchIntentFactory(this);
                    String query = addedWordView.getText().toString();
                    Intent i = factory.buildSearchIntent(query);
                    startActivity(i);
                }
                break;
        }
    }


    /**
     * Reapplies the orientation chosen in onCreate, so the screen stays locked to it after a
     * configuration change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setRequestedOrientation(orientation);
    }

    /**
     * Sets up the game either from a save file or from the intent extras. It then binds the views,
     * builds the player-info wrapper for the current orientation and creates the buttons; the grid
     * is laid out later, in onWindowFocusChanged.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //initialize view
        setContentView(R.layout.activity_play);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //set wake lock
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // Acquired in onResume and released in onPause; the two must stay paired.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "tag");
        //set orientation
        orientation = Settings.INSTANCE.orientation;
        setRequestedOrientation(orientation);
        //obtain database
        database = DatabaseHolder.INSTANCE.database;

        Intent intent = getIntent();

        //load game
        if(intent.getBooleanExtra("isLoadOfGame", false)) {
            //get file name
            String filename = intent.getStringExtra("filename");
            FileInputStream fileStream = null;
            boolean loaded = false;
            try {
                // The file is opened exactly under the name passed in the extra.
                fileStream = openFileInput(filename);
                ObjectInputStream savedDataStream = new ObjectInputStream(fileStream);
                againstCpu = savedDataStream.readBoolean();
                gameState = (WordSearchPuzzle) savedDataStream.readObject();
                difficulty = (Difficulty) savedDataStream.readObject();
                savedDataStream.close();
                loaded = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                // Closes the file on the error paths too; a second close does nothing.
                try {
                    if (fileStream != null) fileStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // A missing or unreadable save leaves no game: say so and go back to the list.
            if (!loaded) {
                Toast.makeText(this, R.string.game_not_loaded, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            // Board dimensions follow the saved game, so the buttons and cellBounds created below
            // match its grid.
            boardSize = gameState.grid.size;
        }
        //start new game
        else {
            // For a new game, extra "2" chooses the CPU opponent, "1" gives the board size (5 if
            // absent) and "3" is passed straight to the WordSearchPuzzle constructor.
            againstCpu = intent.getBooleanExtra("2", false);
            boardSize = intent.getIntExtra("1", 5);
            gameState = new WordSearchPuzzle(intent.getStringExtra("3"), boardSize);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            String prefValue = prefs.getString("gameDifficulty", "medium");
            // Maps the stored preference to a Difficulty. With no stored value "medium" is used,
            // and a value matching none of the three cases leaves difficulty null.
            Difficulty prefDifficulty = null;
            switch (prefValue) {
                case "very_hard":
                    prefDifficulty = Difficulty.VERY_HARD;
                    break;
                case "hard":
                    prefDifficulty = Difficulty.HARD;
                    break;
                case "medium":
                    prefDifficulty = Difficulty.MEDIUM;
                    break;
            }
            difficulty = prefDifficulty;
        }

        //get views from view tree
        gridLayout = (TableLayout) findViewById(R.id.grid);
        toolbar = (Toolbar) findViewById(R.id.tbMain);
        //text view with added our word, handles our clicks
        addedWordView = (TextView) findViewById(R.id.tvAddedWord);
        addedWordView.setOnClickListener(this);
        //text views with scores
        p1ScoreView = (TextView) findViewById(R.id.tvP1score);
        p2ScoreView = (TextView) findViewById(R.id.tvP2score);
        //text views with player names
        p1NameView = (TextView) findViewById(R.id.tvP1name);
        p2NameView = (TextView) findViewById(R.id.tvP2name);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        p1NameView.setText(sharedPref.getString("p1name", ""));
        // Against the CPU, the second name is the fixed cpu_name string rather than the p2name
        // preference.
        if(againstCpu) {
            p2NameView.setText(getResources().getString(R.string.cpu_name));
        } else {
            p2NameView.setText(sharedPref.getString("p2name", ""));
        }

        FragmentManager fragManager = getFragmentManager();
        leftPane = (FragmentWordList) fragManager.findFragmentById(R.id.frLeftPane);
        rightPane = (FragmentWordList) fragManager.findFragmentById(R.id.frRightPane);

        //row in the current player column highlighted this color
        int highlightColor;
        // The getColor overload that takes a theme exists from VERSION_CODES.M onward; older
        // devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            highlightColor = getResources().getColor(R.color.darkPink,
                    getTheme());
        } else {
            highlightColor = getResources().getColor(R.color.darkPink);
        }
        // The landscape and portrait layouts hold the player info in different container types, so
        // the matching ids and classes are chosen here.
        if(orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            RelativeLayout p1Info = (RelativeLayout) findViewById(R.id.rlP1Info);
            RelativeLayout p2Info = (RelativeLayout) findViewById(R.id.rlP2Info);
            playerInfo = new PlayerInfoViews(highlightColor, p1Info, p2Info);
        } else {
            LinearLayout p1Info = (LinearLayout) findViewById(R.id.llP1Info);
            LinearLayout p2Info = (LinearLayout) findViewById(R.id.llP2Info);
            playerInfo = new PlayerInfoViews(highlightColor, p1Info, p2Info);
        }
        //initialize arrays
        // Left empty until onWindowFocusChanged fills it; ACTION_MOVE reads it.
        cellBounds = new CellBounds[boardSize][boardSize];
        //create buttons
        createButtons();
        //set actionbar
        setActionBar(toolbar);
        //instantiate solver
        if (againstCpu) {
            // cpuPlayer stays null in two-player games; every use of it is behind an againstCpu
            // check.
            cpuPlayer = new SolverHandler(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        //hide list button in landscape
        if(orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            MenuItem item = menu.findItem(R.id.action_list);
            item.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        wakeLock.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        wakeLock.release();
    }

    /**
     * Handles the three toolbar items and then always returns the result of super.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Copies both word lists, both scores and the displayed names into the extras for
            // ActivityAddedWords.
            case R.id.action_list:
                //lists with words
                List<String[]> wordLists = gameState.getWordLists();
                //player scores
                final int[] wordLengths = gameState.getWordLengths();
                //create intent
                Intent intent = new Intent(this, ActivityAddedWords.class);
                //add word arrays to intent
                intent.putExtra("firstPlayerWords", wordLists.get(0));
                intent.putExtra("secondPlayerWords", wordLists.get(1));
                //add player scores
                intent.putExtra("firstPlayerScore", wordLengths[0]);
                intent.putExtra("secondPlayerScore", wordLengths[1]);
                //player names
                intent.putExtra("firstPlayerName", p1NameView.getText());
                intent.putExtra("secondPlayerName", p2NameView.getText());
                //start activity
                startActivity(intent);
                break;
            case R.id.action_save:
                SaveNameDialog dialog = new SaveNameDialog();
                dialog.show(getFragmentManager(), "tag");
                break;
            case R.id.action_forward:
                // Skipping is offered only while the board is not full; the turn change itself
                // happens in onSkipTurnConfirmed.
                if(!gameState.isFull()) {
                    SkipTurnDialog skipDialog = new SkipTurnDialog();
                    skipDialog.show(getFragmentManager(), "tag");
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs after onCreate on recreation and replaces the gameState built there. layoutDone starts
     * false in the new instance, so the first refreshBoard then copies the restored letters into
     * the buttons.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        //restore saved data
        againstCpu = savedInstanceState.getBoolean("1");
        gameState = (WordSearchPuzzle) savedInstanceState.getSerializable("2");
        difficulty = (Difficulty) savedInstanceState.getSerializable("3");
    }

    /**
     * Keys "1", "2" and "3" must match those read in onRestoreInstanceState; they are separate
     * from the intent extras with the same names, which carry different values.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //save game state, difficulty and who's the opponent
        //so that we can reconstruct activity when displaced into background
        outState.putBoolean("1", againstCpu);
        outState.putSerializable("2", gameState);
        outState.putSerializable("3", difficulty);
        super.onSaveInstanceState(outState);
    }

    /**
     * Drives the whole move. ACTION_DOWN either picks a cell for a new letter (AddLetter) or, in
     * AddWord, submits the drawn word when a cell of the path is tapped. ACTION_MOVE extends the
     * path, and ACTION_UP decides whether the path is kept. Returning true keeps the rest of the
     * gesture on the view that got ACTION_DOWN.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        switch (event.getAction()) {
            //touch on whitish button
            case MotionEvent.ACTION_DOWN:
                //touch on an empty button
                if (inputMode == PuzzleAction.AddLetter) {
                    //reset state
                    selectedIds.clear();
                    //initialize with coordinates of last touched button
                    lastTouchedId = v.getId();
                    //picked button coordinates
                    int i = v.getId() / boardSize;
                    // For example, id 13 on a 5-wide board is row 13 / 5 = 2, column 13 % 5 = 3.
                    int j = v.getId() % boardSize;
                    //if it's a valid seed, launch activity, store coordinates
                    if (gameState.isActive(i, j)) {
                        selectedRow = i;
                        selectedCol = j;
                        Intent intent = new Intent(this, ActivityChooseLetter.class);
                        intent.putExtra("orientation", orientation);
                        // The chosen letter comes back in onActivityResult, which writes it into
                        // selectedRow and selectedCol.
                        startActivityForResult(intent, 1);
                    }
                }
                //touched some button on already placed word
                if (inputMode == PuzzleAction.AddWord &&
                        (selectedIds.contains(v.getId()))) {
                    //user touched his second first button, start over
                    if (lastTouchedId == v.getId() && selectedIds.size() <= 1) {
                        // Tapping the new letter's cell while the path holds at most that one cell
                        // throws the letter away and reopens the chooser for the same cell.
                        buttons[selectedRow][selectedCol].setText("");
                        clearSelectionColors();
                        selectedIds.clear();
                        wordBuilder.delete(0, wordBuilder.length());
                        addedWordView.setText("");
                        Intent intent = new Intent(this, ActivityChooseLetter.class);
                        intent.putExtra("orientation", orientation);
                        startActivityForResult(intent, 1);
                    }
                    //word already added, reset selection
                    else if(gameState.containsWord(wordBuilder.toString())) {
                        // A word already in the game is refused, and the whole move, letter
                        // included, is discarded.
                        resetSelection();
                        Toast toast = Toast.makeText(this, R.string.word_was_added,
                                Toast.LENGTH_SHORT);
                        toast.show();
                    }
                    //word is valid/new
                    else {
                        //query db for the word
                        String strQuery = "word = ?";
                        Cursor wordQuery = database.query(
                                "words",
                                null, strQuery, new String[] { wordBuilder.toString() }, null, null, null);
                        //known word, place it
                        if (WordListHolder.INSTANCE.dictionary.contains(wordBuilder.toString())
                                || wordQuery.moveToFirst()) {
                            //set color, reset word
                            gameState.placeWord(selectedRow, selectedCol,
                                    buttons[selectedRow][selectedCol].getText().charAt(0),
                                    wordBuilder.toString());
                            inputMode = PuzzleAction.AddLetter;
                            //reset view state
                            addedWordView.setText("");

                            refreshBoard();
                            //run solver to compute and place cpu move
                            if (againstCpu) {
                                runCpuTurn();
                            }
                            wordBuilder.delete(0, wordBuilder.length());
                        }
                        //unknown word, ask whether to add it
                        else {
                            // An unknown word is neither placed nor dropped here; AddWordDialog's
                            // confirm or cancel callback finishes or discards the move.
                            AddWordDialog wordDialog = new AddWordDialog();
                            wordDialog.show(getFragmentManager(), "tag");
                        }
                        // Closed on both branches, since neither needs the cursor after this
                        // point.
                        wordQuery.close();
                    }
                }
                break;
            //ignore drags on empty buttons
            case MotionEvent.ACTION_MOVE:
                // Only CreateWord extends a path, so a drag before a letter is chosen or after the
                // path is ready does nothing.
                if (inputMode == PuzzleAction.CreateWord) {
                    //get coordinates
                    float sourceX = event.getX();
                    float sourceY = event.getY();
                    int id = v.getId();
                    // Touch coordinates arrive relative to the view that got ACTION_DOWN, so
                    // adding that cell's left/top turns them into grid coordinates, the same space
                    // cellBounds uses; e.g. cell (1,2) with left 404 and top 204, touched at
                    // (30,50), maps to (434,254).
                    float targetX = sourceX + cellBounds[id / boardSize][id % boardSize].left;
                    float targetY = sourceY + cellBounds[id / boardSize][id % boardSize].top;
                    // -1 means the finger is outside every cell, for example on a margin, and the
                    // event is then ignored.
                    id = -1;
                    //detect id of cell that finger touched
                    outerloop:
                    for (int i = 0; i < cellBounds.length; i++) {
                        for (int j = 0; j < cellBounds.length; j++) {
                            //located target cell we're looking for
                            CellBounds check = cellBounds[i][j];
                            // Strict comparisons, so a point exactly on a cell edge or in the
                            // margin between cells matches no cell.
                            if (targetX > check.left && targetX < check.right
                                    && targetY > check.top && targetY < check.bottom) {
                                id = i * boardSize + j;
                                break outerloop;
                            }
                        }
                    }
                    //we've located the view id
                    if (id != -1) {
                        //stop on cells that are not adjacent or are empty
                        if (!selectedIds.isEmpty()) {
                            // Rejects a step unless its id differs from the path end by 1 or by
                            // boardSize and stays in the same row or column. The row-or-column
                            // test stops wrap-around: on a 5-wide board, id 5 after id 4 differs
                            // by 1, but 5 is row 1 column 0 while 4 is row 0 column 4. Cells
                            // showing no text are refused too.
                            if ((id - selectedIds.getLast() != -1 &&
                                    id - selectedIds.getLast() != 1 &&
                                    id - selectedIds.getLast() != boardSize &&
                                    id - selectedIds.getLast() != -boardSize) ||
                                    (id / boardSize != selectedIds.getLast() / boardSize &&
                                            id % boardSize != selectedIds.getLast() % boardSize) ||
                                    ((Button) findViewById(id)).getText().equals("")) {
                                return true;
                            }
                        }
                        // The check below also covers the first cell, which the adjacency test
                        // skips, and the '\0' letter onActivityResult may write.
                        int i = id / boardSize;
                        int j = id % boardSize;
                        //skip empty cells
                        if (buttons[i][j].getText().equals("")
                                || buttons[i][j].getText().charAt(0) == '\0') {
                            return true;
                        }
                        //first cell
                        if (selectedIds.isEmpty()) {
                            // The first cell may be anywhere on the board; only later cells must
                            // touch the end of the path.
                            selectedIds.add(id);
                            buttonColors.applyFillColor(buttons[i][j]);
                            wordBuilder.append(buttons[i][j].getText());
                            addedWordView.setText(wordBuilder);
                        }
                        //we've dragged to a new cell
                        else if (selectedIds.getLast() != id && !selectedIds.contains(id)) {
                            //adjacent
                            if (id == selectedIds.getLast() + 1 ||
                                    id == selectedIds.getLast() - 1 ||
                                    id == boardSize + selectedIds.getLast() ||
                                    id == selectedIds.getLast() - boardSize) {
                                // Reached only for a cell that is neither the path end nor already
                                // in the path, so no cell appears twice in a word.
                                selectedIds.add(id);
                                buttonColors.applyFillColor(buttons[i][j]);
                                wordBuilder.append(buttons[i][j].getText());
                                addedWordView.setText(wordBuilder);
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                //pressed down on some letter, now released, prompting for another letter
                if(inputMode == PuzzleAction.CreateWord) {
                    // With no path, a tap on an active cell moves the new letter there: the old
                    // letter is erased and the chooser reopens for the tapped cell.
                    if (selectedIds.isEmpty()) {
                        int id = v.getId();
                        //picked button coordinates
                        int i = id / boardSize;
                        int j = id % boardSize;
                        if (gameState.isActive(i, j)) {
                            buttons[selectedRow][selectedCol].setText("");
                            clearSelectionColors();
                            selectedIds.clear();
                            addedWordView.setText("");
                            lastTouchedId = id;
                            //valid seed, store coordinates and launch activity
                            if (gameState.isActive(i, j)) {
                                selectedRow = i;
                                selectedCol = j;
                                Intent intent = new Intent(this, ActivityChooseLetter.class);
                                intent.putExtra("orientation", orientation);
                                startActivityForResult(intent, 1);
                            }
                        }
                    }
                    //selection contains the new letter, switch to adding the word
                    else if (selectedIds.contains(lastTouchedId)) {
                        // The path is kept only if it runs through the new letter's cell;
                        // otherwise it is discarded, and the letter stays for another try.
                        inputMode = PuzzleAction.AddWord;
                    }
                    //killed word while drawing it
                    else {
                        //reset drawing state
                        wordBuilder.delete(0, wordBuilder.length());
                        clearSelectionColors();
                        selectedIds.clear();
                        addedWordView.setText("");
                        inputMode = PuzzleAction.CreateWord;
                    }
                }
                //released on a wrong cell while drawing
                if(inputMode == PuzzleAction.AddWord && !selectedIds.contains(v.getId())) {
                    //reset drawing state
                    wordBuilder.delete(0, wordBuilder.length());
                    // This check also runs right after the switch to AddWord above. v is the view
                    // that got ACTION_DOWN, so a path is kept only when the cell where the gesture
                    // started is part of it.
                    clearSelectionColors();
                    selectedIds.clear();
                    addedWordView.setText("");
                    inputMode = PuzzleAction.CreateWord;
                }
        }
        return true;
    }

    /**
     * Builds the grid once. It needs the grid's laid-out width and height, so it runs here instead
     * of in onCreate, and layoutDone makes later focus changes skip it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!layoutDone) {
            int margin = Math.round(getResources().getDimension(R.dimen.buttonsMargin));
            //if we are in portrait we compute from width
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                // For example, a 1000 px wide grid with boardSize 5 and margin 4 gives 1000 / 5 -
                // 8 = 192 px, leaving room for a margin on each side of every cell.
                cellSize = gridLayout.getWidth() / boardSize - margin * 2;
            }
            //if we are in landscape we compute from either height or width
            else {
                // Landscape uses the smaller side, so the square grid fits either way.
                cellSize = Math.min(gridLayout.getWidth(), gridLayout.getHeight())
                        / boardSize - margin * 2;
            }
            //create a new TableRow and add the buttons to it
            TableRow.LayoutParams tableLayoutParams = new TableRow.LayoutParams(cellSize, cellSize);
            tableLayoutParams.setMargins(margin, margin, margin, margin);
            for (int i = 0; i < boardSize; i++) {
                TableRow tableRow = new TableRow(this);
                tableRow.setGravity(Gravity.CENTER_HORIZONTAL);
                gridLayout.addView(tableRow);

                for (int j = 0; j < boardSize; j++) {
                    // Text is a third of the cell side, for example 64 px for 192 px cells.
                    buttons[i][j].setTextSize(TypedValue.COMPLEX_UNIT_PX, cellSize / 3);
                    tableRow.addView(buttons[i][j], tableLayoutParams);
                }
            }
            //create colors and draw middle row green
            int[] defaultColors = getResources().getIntArray(R.array.defaultColors);
            buttonColors = new ButtonStyle(defaultColors, cellSize);
            // The middle row gets the filled style, and the rows directly above and below it get
            // the selectable style. For example, boardSize 5 gives middle 2, rows 1 and 3
            // selectable, and rows 0 and 4 plain. Every row receives one of these style calls
            // before refreshBoard recolors the backgrounds.
            int middle = boardSize / 2;
            for (int i = 0; i < boardSize; i++) {
                //set middle row green
                Button button = buttons[middle][i];
                GradientDrawable background = buttonColors.createBackground(this, buttonColors.colors[2]);
                button.setTextColor(buttonColors.colors[2]);
                // setBackground exists only from JELLY_BEAN onward; earlier versions use
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    button.setBackground(background);
                } else {
                    button.setBackgroundDrawable(background);
                }
                //set rows 1 above and 1 below to white
                buttonColors.applySelectedStyle(this, buttons[middle - 1][i]);
                buttonColors.applySelectedStyle(this, buttons[middle + 1][i]);
            }
            //set rows above to gray
            if (middle - 1 != 0) {
                for (int i = 0; i < middle - 1; i++) {
                    for (int j = 0; j < boardSize; j++) {
                        buttonColors.applyBackground(this, buttons[i][j]);
                    }
                }
            }
            //set rows below to gray
            if (middle + 2 <= boardSize) {
                for (int i = middle + 2; i < boardSize; i++) {
                    for (int j = 0; j < boardSize; j++) {
                        buttonColors.applyBackground(this, buttons[i][j]);
                    }
                }
            }
            //record buttons border coords in pixels
            for (int i = 0; i < boardSize; i++) {
                for (int j = 0; j < boardSize; j++) {
                    // Per-cell bounds from cellSize and a margin on each side of every cell; e.g.
                    // cellSize 192, margin 4, row 1, col 2 gives left 192*2 + 4*5 = 404, top
                    // 192 + 4*3 = 204, right 596, bottom 396.
                    int left = cellSize * j + margin * (2 * j + 1);
                    int top = cellSize * i + margin * (2 * i + 1);
                    int right = cellSize + left;
                    int bottom = cellSize + top;
                    cellBounds[i][j] = new CellBounds(left, top, right, bottom);
                }
            }
            // Called while layoutDone is still false, so it copies all letters from gameState into
            // the new buttons before the flag is set.
            refreshBoard();
            layoutDone = true;
        }
    }
}

/*
 * Plays a 3-by-3 game from the start word cat, placing words for both players in turn until every
 * cell is filled.
 */
package com.dorvara.app.game.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The board's rules: where letters may go, whose word it is, when the board is full. */
public class WordSearchPuzzleTest {

    @Test
    public void wordsGoToThePlayersInTurnOnFreeCellsUntilTheBoardIsFull() {
        WordSearchPuzzle puzzle = new WordSearchPuzzle("cat", 3);
        assertTrue(puzzle.isFilled(1, 0));
        assertTrue(puzzle.isActive(0, 2));

        puzzle.placeWord(0, 0, 'a', "act");
        try {
            puzzle.placeWord(0, 0, 'b', "bat");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        puzzle.placeWord(2, 1, 'a', "tact");
        // Turns alternate: act, 3 letters, belongs to the first player and tact, 4 letters, to the
        // second.
        assertArrayEquals(new int[] {3, 4}, puzzle.getWordLengths());
        assertTrue(puzzle.containsWord("cat"));
        assertTrue(puzzle.containsWord("tact"));
        assertFalse(puzzle.containsWord("tac"));

        puzzle.placeWord(0, 1, 'o', "cot");
        puzzle.placeWord(0, 2, 'o', "tot");
        puzzle.placeWord(2, 0, 'a', "cab");
        assertFalse(puzzle.isFull());
        puzzle.placeWord(2, 2, 't', "tat");
        assertTrue(puzzle.isFull());
        // The first player's act, cot and cab give 3+3+3=9. The second player's tact, tot and tat
        // give 4+3+3=10. Six placed letters plus the three of cat fill all nine cells.
        assertArrayEquals(new int[] {9, 10}, puzzle.getWordLengths());
    }
}

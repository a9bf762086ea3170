package com.solbebex.mikeherasimov.nouncraft;

import android.os.Message;

import com.dorvara.app.game.model.Difficulty;
import com.dorvara.app.game.model.WordSearchPuzzle;
import com.dorvara.app.core.geometry.Point;
import com.dorvara.app.core.dictionary.IndexBuilder;
import com.dorvara.app.core.dictionary.LengthComparator;
import com.dorvara.app.core.dictionary.PathFinder;
import com.dorvara.app.core.dictionary.PathSearch;
import com.dorvara.app.core.dictionary.SearchIndex;
import com.dorvara.app.core.dictionary.Trie;
import com.dorvara.app.core.dictionary.WordQuery;
import com.solbebex.mikeherasimov.nouncraft.state.WordListHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;

/**
 * Picks a word for the given grid, schedules hint messages for it and places it in the grid.
 */
public final class WordGridSolver implements Runnable {

    private WordSearchPuzzle grid;
    private Difficulty difficulty;
    private SolverHandler handler;

    /**
     * Instantiate a new WordGridSolver
     *
     * @param handler used to pass messages back to the calling Activity
     * @param grid    the word grid to populate
     * @param difficulty the difficulty level for which to solve the grid
     */
    public WordGridSolver(SolverHandler handler, WordSearchPuzzle grid, Difficulty difficulty) {

        this.grid = grid;
        this.difficulty = difficulty;
        this.handler = handler;
    }

    /**
     * Schedules the hints by sending each point of one chosen path of the word.
     * Hints are scheduled in a manner such that no two hints are drawn at the same time.
     *
     * @param query the WordQuery object that was used to get the final word.
     * @param index the index of the final word.
     * @return int the delay of the last scheduled hint.
     * @see PathFinder
     */
    private int scheduleHints(WordQuery query, int index) {

        PathFinder helper = new PathFinder(query.grid, query.index, index);
        int x = helper.location.x;
        int y = helper.location.y;
        List<Point> allWordPoints;

        // A one-letter prefix is just the start cell, so only suffix paths are searched from it.
        if (helper.prefix.length() == 1) {

            List<LinkedHashSet<Point>> suffixPaths = helper.findPaths(x, y);
            // One path is chosen at random. An empty path list would make nextInt throw
            // IllegalArgumentException.
            LinkedHashSet<Point> referenceSuffixToUse = suffixPaths.get(new Random().nextInt(suffixPaths.size()));
            allWordPoints = new ArrayList<>();
            allWordPoints.add(helper.location);
            allWordPoints.addAll(referenceSuffixToUse);

        } else {

            List prefixPaths = new ArrayList<>();
            helper.visit(prefixPaths, new Point[helper.prefix.length()], x, y, helper.prefix, 0);

            if (helper.suffix.equals("")) {

                Random random = new Random();
                allWordPoints = new ArrayList<>((Collection<Point>) prefixPaths.get(random.nextInt(prefixPaths.size())));
                // With no suffix, the word is the prefix path alone, taken in reverse of the order
                // in which visit stored it.
                Collections.reverse(allWordPoints);

            } else {

                List<LinkedHashSet<Point>> suffixPaths = helper.findPaths(x, y);
                allWordPoints = PathFinder.joinPaths(prefixPaths, suffixPaths);
            }
        }

        int delay = 0;

        for (int i = 0; i < allWordPoints.size(); i++) {

            Point coordinates = allWordPoints.get(i);
            final Message hintMessage = handler.obtainMessage(0, coordinates);
            // Hints are 525 ms apart, and the first one fires at 525 ms. With 4 points the last
            // fires at 2100 ms, and that value is returned.
            delay = 175 * 3 * (i + 1);
            handler.sendMessageDelayed(hintMessage, delay);
        }

        return delay;
    }

    @Override
    public void run() {

        // what 2 makes the handler create the dialog before the long search runs. Handler messages
        // are processed in order, so this comes before the what 3 that dismisses it.
        handler.sendEmptyMessage(2);
        WordQuery query = new WordQuery(WordListHolder.INSTANCE.dictionary, WordListHolder.INSTANCE.prefixes, grid);

        PathSearch engine = query.solver;
        engine.results = new IndexBuilder(engine.forwardTrie, engine.reverseTrie);

        for (int x = 0; x < engine.size; x++) {

            for (int y = 0; y < engine.size; y++) {

                if (engine.grid.isActive(x, y)) {

                    engine.startRow = x;
                    engine.startCol = y;

                    Trie trie = engine.reverseTrie;
                    int length = 1;
                    int next;

                    // follow the trie until it reports -1, keeping the last valid length
                    while ((next = trie.nextSibling(length)) != -1) {

                        length = next;
                    }

                    // Every length from 1 up to the last one the trie reported is searched from
                    // this cell.
                    for (int w = 1; w <= length; w++) {

                        engine.search(x, y, w, 0);
                    }
                }
            }
        }

        IndexBuilder builder = engine.results;
        SearchIndex index = builder.index;
        // Each entry's array length minus 3 is the value recorded in counts. For example, arrays
        // of length 6, 6 and 7 record (3, 0) and (4, 2).
        Collections.sort(index.entries, new LengthComparator(index));
        // With no word found the phone has no move, and passes its turn as a skip does.
        if (index.entries.isEmpty()) {

            grid.wordCount++;
            handler.sendEmptyMessage(3);
            return;
        }
        int previous = ((int[]) index.entries.get(0)).length - 3;
        index.counts.put(previous, 0);

        for (int i = 1; i < index.entries.size(); i++) {

            int length = ((int[]) index.entries.get(i)).length - 3;

            // Only the first index at which the value rises is recorded.
            if (length > previous) {

                index.counts.put(length, i);
                previous = length;
            }
        }

        query.index = builder.index;
        int target;

        // Only these three levels are accepted. Any other value throws before a word is picked.
        if (difficulty == Difficulty.MEDIUM) {

            target = query.pickLength(0.0f);

        } else if (difficulty == Difficulty.HARD) {

            target = query.pickLength(0.5f);

        } else if (difficulty == Difficulty.VERY_HARD) {

            target = query.pickLength(1.0f);

        } else {

            // This should never happen
            throw new IllegalArgumentException();
        }

        if (query.containsWord(target)) {

            // search outwards in both directions for the nearest index without a word
            int lower = target;
            int upper = target;
            boolean more = true;
            boolean less = true;

            // Each round steps lower down once, then upper up once, so a free index below wins a
            // tie.
            while (true) {

                if (more) {

                    lower--;
                    more = lower >= 0;

                    if (more && !query.containsWord(lower)) {

                        target = lower;
                        break;
                    }
                }

                if (less) {

                    upper++;
                    less = upper < query.index.size();

                    if (less && !query.containsWord(upper)) {

                        target = upper;
                        break;
                    }
                }

                if (!more && !less) {

                    // No free index exists on either side: every word found is on the board
                    // already, so the phone passes its turn as a skip does.
                    grid.wordCount++;
                    handler.sendEmptyMessage(3);
                    return;
                }
            }
        }

        // The first letter is sent at once as what 1, before any of the delayed path hints.
        char hintLetter = query.letterAt(target);
        Point coords = query.pointAt(target);
        Message hintMessage = handler.obtainMessage(1, coords.x, coords.y, hintLetter);
        handler.sendMessage(hintMessage);
        int hintDelay = scheduleHints(query, target);

        String finalWord = query.wordAt(target);
        char firstLetter = query.letterAt(target);
        Point location = query.pointAt(target);
        int row = location.x;
        int col = location.y;
        grid.placeWord(row, col, firstLetter, finalWord);
        // what 3 arrives 750 ms after the last hint. For example, 2100 + 750 = 2850 ms.
        int finalDelay = hintDelay + 750;
        handler.sendEmptyMessageDelayed(3, finalDelay);
    }
}

/*
 * Groups placed words, kept in insertion order, together with a running total of their lengths.
 */
package com.dorvara.app.game.model;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

final class WordBucket implements Serializable {

	int totalLength;

	Set words;

	WordBucket() {
		super();
		words = new LinkedHashSet();
	}

}

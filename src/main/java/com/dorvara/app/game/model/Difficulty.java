/*
 * Defines three difficulty levels, with ordinal order MEDIUM, HARD, VERY_HARD.
 */
package com.dorvara.app.game.model;

import java.io.Serializable;

public enum Difficulty implements Serializable {
	MEDIUM, HARD, VERY_HARD
}

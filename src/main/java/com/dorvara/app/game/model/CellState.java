/*
 * Marks each grid cell as empty, ready for a letter, or filled.
 */
package com.dorvara.app.game.model;

import java.io.Serializable;

enum CellState implements Serializable {
	EMPTY, ACTIVE, FULL
}

/*
 * Names three puzzle actions, and unlike its sibling enums it is not Serializable.
 */
package com.dorvara.app.game.model;

public enum PuzzleAction {
	AddLetter, CreateWord, AddWord
}

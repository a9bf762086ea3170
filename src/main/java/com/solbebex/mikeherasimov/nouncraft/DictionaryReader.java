/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.solbebex.mikeherasimov.nouncraft;

public final class DictionaryReader {
}

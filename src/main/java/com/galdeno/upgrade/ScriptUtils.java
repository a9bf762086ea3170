package com.galdeno.upgrade;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Some data operations used in execution of the upgrade scripts.
 */
final class ScriptUtils {

    private static final String TAG = DatabaseHelper.class.getSimpleName();

    /**
     * Splits a string containing multiple SQLite statements into a List of strings, each one
     * holding only one statement.
     *
     * @param statement      string to split
     * @return a List of Strings, each holding only one statement
     */
    public static List splitStatements(String statement) {

        List statements = new ArrayList();
        StringBuilder builder = new StringBuilder();
        char[] characters = statement.toCharArray();
        // A single or double quote opens a quoted run that only the same quote closes, so a
        // semicolon inside a string literal or a quoted name stays in the current statement.
        boolean inString = false;
        char quote = 0;

        for (int i = 0; i < statement.length(); i ++) {

            if (characters[i] == '"' || characters[i] == '\'') {

                if (inString == false) {

                    inString = true;
                    quote = characters[i];

                } else if (characters[i] == quote) {

                    inString = false;
                }
            }

            if ((characters[i] == ';') && (inString == false)) {

                // Example: "a;;b" gives ["a", "b"]. The separating semicolons are never appended
                // to any statement.
                if (builder.length() > 0) {

                    statements.add(builder.toString().trim());
                    builder = new StringBuilder();
                }

            } else {

                builder.append(characters[i]);
            }
        }

        // Keeps a final statement that has no trailing semicolon.
        if (builder.length() > 0) {

            statements.add(builder.toString().trim());
        }

        return statements;
    }

    /**
     * Extract a single ZipInputStream and ZipEntry based on an InputStream.
     *
     * @param inputStream InputStream of the Zip file containing a single file to extract.
     * @return ZipInputStream positioned on the first entry in the ZIP file, or null if there is none.
     * @throws IOException exception for I/O operations.
     */
    public static ZipInputStream openZip(InputStream inputStream) throws IOException {

        ZipInputStream zipStream = new ZipInputStream(inputStream);
        // Only the first entry is used, and the returned stream reads that entry's bytes.
        ZipEntry entry = zipStream.getNextEntry();

        // An archive with no entries returns null, so callers must check before reading.
        if (entry == null) {

            zipStream = null;
        }

        return zipStream;
    }

    /**
     * Performs the data transfer between an InputStream and an OutputStream.
     *
     * @param inputStream  InputStream to read from.
     * @param targetStream OutputStream to write to.
     *
     * @throws IOException exception for I/O operations.
     */
    public static void copy(InputStream inputStream, OutputStream targetStream) throws IOException {

        byte[] buffer = new byte[1024];
        int length;

        // Copies in 1024-byte chunks until read reports the end of the stream.
        while ((length = inputStream.read(buffer)) > 0) {

            targetStream.write(buffer, 0, length);
        }

        // Both streams are closed here, so callers must not use either one afterwards.
        targetStream.flush();
        targetStream.close();
        inputStream.close();
    }

    /**
     * Converts an InputStream to a String.
     *
     * @param inputStream an InputStream to convert to a String object.
     * @return the contents of the InputStream as a String.
     */
    public static String readString(InputStream inputStream) {

        // The \A delimiter matches only at the start of input, so next() returns the whole stream
        // as one token. An empty stream makes next() throw NoSuchElementException.
        return new Scanner(inputStream).useDelimiter("\\A").next();
    }
}

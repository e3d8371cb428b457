/*
 * Checks Extractor against the fixed Sample.java fixture: 1-based line numbers select the one
 * method enclosing all of them, and a name selects that method. The returned text includes the
 * comment above the method and keeps the file's indentation, and inputs that match nothing give
 * null.
 */
package com.github.talnotix.extractor;

import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class ExtractorTest {

    private static final String FILE = "src/test/resources/Sample.java";

    /**
     * The expected text keeps four-space member indentation and a final newline, because the
     * closing delimiter sits four columns left of the content.
     */
    private static final String CONSTRUCTOR = """
                /** Builds a sample. */
                public Sample() {
                    int a = 1;
                    int b = 2;
                    int c = 3;
                    int d = 4;
                    int e = 5;
                    int f = 6;
                    int g = 7;
                }
            """;

    private static final String WRAP = """
                public Runnable wrap() {
                    return new Runnable() {
                        @Override
                        public void run() {
                            System.out.println("run");
                        }
                    };
                }
            """;

    @Test
    void extractsTheMethodHoldingTheLinesWithItsComment() throws IOException {
        assertEquals("""
                    // Adds two numbers.
                    public int add(int a, int b) {
                        return a + b;
                    }
                """, Extractor.extractFromLines(FILE, List.of(18, 19)));
    }

    @Test
    void extractsTheMethodOfTheName() throws IOException {
        assertEquals(WRAP, Extractor.extractFromMethodName(FILE, "wrap"));
    }

    @Test
    void outermostMethodWinsOverTheNestedOne() throws IOException {
        assertEquals(WRAP, Extractor.extractFromLines(FILE, List.of(26)));
    }

    @Test
    void constructorIsFoundByLinesByNameAndAsTheLongest() throws IOException {
        assertEquals(CONSTRUCTOR, Extractor.extractFromLines(FILE, List.of(8)));
        assertEquals(CONSTRUCTOR, Extractor.extractFromMethodName(FILE, "Sample"));
        // An empty list picks the longest method: the constructor's ten lines, counting its
        // Javadoc, beat wrap's eight.
        assertEquals(CONSTRUCTOR, Extractor.extractFromLines(FILE, List.of()));
    }

    @Test
    void noMatchGivesNull() throws IOException {
        assertNull(Extractor.extractFromLines(FILE, List.of(2)));
        assertNull(Extractor.extractFromLines(FILE, List.of(18, 26)));
        assertNull(Extractor.extractFromMethodName(FILE, "missing"));
    }
}

package com.github.talnotix.extractor;

import com.github.javaparser.JavaParser;
import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.body.ConstructorDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

/**
 * Extracts the source text of one method or constructor from a Java file, with its attached
 * comment when it has one.
 */
public class Extractor {

    private static String extractString(String file, Node function) throws IOException {
        String extracted = "";
        if (function != null) {

            int begin;
            // if the function has a comment, let's include that in the context
            if (function.getComment().isPresent()) {
                // JavaParser lines are 1-based, so subtract 1 to index the split array. For
                // example, a comment starting on line 10 gives index 9.
                begin = function.getComment().get().getRange().get().begin.line - 1;
            } else {
                // else, just the function body
                begin = function.getRange().get().begin.line - 1;
            }

            int end = function.getRange().get().end.line - 1;
            String[] linesArray;
            try (FileInputStream fis = new FileInputStream(file)) {
                // Splits only on "\n", so lines keep any trailing "\r". Each line gets "\n" back
                // when it is appended.
                linesArray = new String(fis.readAllBytes()).split("\n");
            }
            for (int i = begin; i <= end; i++) {
                extracted += linesArray[i] + "\n";
            }
        }
        // Returns null when no method or constructor matched.
        return function != null ? extracted : null;
    }


    public static String extractFromLines(String file, List<Integer> lines) throws IOException {

        // parse file
        JavaParser parser = new JavaParser();
        // parse the file and throws exception if parsing was not successful
        Node root = parser.parse(new FileInputStream(file)).getResult().get();


        Node function = null;

        for (MethodDeclaration f : root.findAll(MethodDeclaration.class)) {
            // If lines is empty, every method qualifies, and the longest one is chosen.
            boolean containsAllLines = true;
            for (int line : lines) {
                // if a line is not inside this function
                if (!f.getRange().isPresent() ||
                        f.getRange().get().begin.line > line ||
                        f.getRange().get().end.line < line) {
                    containsAllLines = false;
                    break;
                }
            }

            //this check is to obtain the outer-most function that contains the lines
            if (containsAllLines && (
                    function == null ||
                            (f.getRange().get().end.line - f.getRange().get().begin.line) > (function.getRange().get().end.line - function.getRange().get().begin.line))
            ) {
                function = f;
            }
        }

        // try to find an outer-most constructor that contains the lines.
        for (ConstructorDeclaration f : root.findAll(ConstructorDeclaration.class)) {
            boolean containsAllLines = true;
            for (int line : lines) {
                // if a line is not inside this constructor
                if (!f.getRange().isPresent() ||
                        f.getRange().get().begin.line > line ||
                        f.getRange().get().end.line < line) {
                    containsAllLines = false;
                    break;
                }
            }
            //this check is to obtain the outer-most constructor that contains the lines
            if (containsAllLines && (
                    function == null ||
                            (f.getRange().get().end.line - f.getRange().get().begin.line) >
                                    (function.getRange().get().end.line - function.getRange().get().begin.line))
            ) {
                function = f;
            }
        }
        return extractString(file, function);
    }


    public static String extractFromMethodName(String file, String methodName) throws IOException {

        // parse file
        JavaParser parser = new JavaParser();
        // parse the file and throws exception if parsing was not successful
        Node root = parser.parse(new FileInputStream(file)).getResult().get();

        Node function = null;

        // The first method with this name in traversal order wins, so later overloads are ignored.
        for (MethodDeclaration f : root.findAll(MethodDeclaration.class)) {
            if (f.getNameAsString().equals(methodName)) {
                function = f;
                break;
            }
        }

        // try to find any constructor...
        for (ConstructorDeclaration f : root.findAll(ConstructorDeclaration.class)) {
            if (f.getNameAsString().equals(methodName)) {
                function = f;
                break;
            }
        }
        return extractString(file, function);
    }


}

/*
 * Fixture whose line numbers ExtractorTest hard-codes, so adding or removing any line here changes
 * which method its expected results point to.
 */
package sample;

public class Sample {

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

    // Adds two numbers.
    public int add(int a, int b) {
        return a + b;
    }

    public Runnable wrap() {
        return new Runnable() {
            @Override
            public void run() {
                System.out.println("run");
            }
        };
    }
}

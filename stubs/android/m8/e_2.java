// Stand-in for the smarteist auto image slider's indicator animation type, under its shrunk name.
package m8;

public enum e_2 {
    WORM
}

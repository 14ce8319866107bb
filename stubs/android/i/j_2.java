// Stand-in for the shrunk base class that SnackbarHelper extends: nothing of it is used.
package i;

public class j_2 {
}

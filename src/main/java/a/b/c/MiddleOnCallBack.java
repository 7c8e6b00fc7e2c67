/*
 * Answers exit requests and reports each lifecycle step by name with a done flag.
 */
package a.b.c;

public interface MiddleOnCallBack {
    void ExitGame(boolean isExit);

    void FiveOnSet(String name, boolean isDone);
}

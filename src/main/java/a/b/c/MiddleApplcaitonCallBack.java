/*
 * An empty interface that declares no methods for callers to implement.
 */
package a.b.c;

public interface MiddleApplcaitonCallBack {
}
